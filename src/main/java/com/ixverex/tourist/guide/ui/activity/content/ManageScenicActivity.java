/*
 * Hosts a tabbed pager of scenic-order fragments taken from ScenicFragmentFactory, plus an edit
 * button that locks paging and tabs while the current fragment shows its edit checkboxes. initView
 * binds the views and registers on EventBus, and initData and initListener use those bound views,
 * so they must run after it. mFragment tracks the fragment of the selected page; onPageSelected
 * replaces it after a layout pass, and onClick and the "edit_is_colse" event read it to switch
 * edit mode. Selecting a page also posts a reload event for that page, and onDestroy unregisters
 * and empties the factory's fragment cache.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.base.BaseLazyFragment;
import com.ixverex.tourist.guide.factory.ScenicFragmentFactory;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.ixverex.tourist.guide.views.LazyViewPager;
import com.ixverex.tourist.guide.views.PagerSlidingTabLazy;
import com.ixverex.tourist.guide.views.SetScrollViewPager;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ManageScenicActivity extends BaseActivity implements View.OnClickListener
        ,LazyViewPager.OnPageChangeListener{
    /**
     * ButterKnife assigns these through the generated binder, so they cannot be private.
     */
    @Bind(R.id.tab)
    PagerSlidingTabLazy mTabs;
    @Bind(R.id.viewpager)
    SetScrollViewPager mViewPager;
    @Bind(R.id.scenic_manage_tv_edit)
    TextView mTvEdit;
    private String[] mScenicTitles;
    private ArrayList<Object> mData;
    /**
     * True while edit mode is on; onClick flips it and initEditor resets it to false.
     */
    private boolean mIsEditing;
    //管理按钮的false和true状态

    private int eventMineCount = 0;

    /**
     * Starts as the city fragment from initData, so the edit button works before any page change.
     */
    private BaseLazyFragment mFragment;

    @Override
    public void initView() {
        setContentView(R.layout.activity_manage_scenic);
        ButterKnife.bind(this);
        // Balanced by unregister in onDestroy; without it the @Subscriber method would never be
        // called.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {


        // These titles set both the tab labels and the page count in the adapter.
        mScenicTitles = UIUtils.getStringArr(R.array.manage_travels_titles);

        //测试数据
        mData = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            mData.add(i + "");
        }

        //设置预加载页数
        mViewPager.setOffscreenPageLimit(1);
        //获取Fragment对象
        mFragment = ScenicFragmentFactory.getFragment(ScenicFragmentFactory.FRAGMENT_CITY_SCENIC_ORDER);
        //设置adapter
        mViewPager.setAdapter(new ScenicFragmentAdapter(getSupportFragmentManager()));
        mTabs.setViewPager(mViewPager);


    }

    @Override
    public void initListener() {
        //页面切换监听
        mTabs.setOnPageChangeListener(this);
        //管理按钮
        mTvEdit.setOnClickListener(this);
    }

    /**
     * An empty title hides the edit button; "编辑" shows it and returns to non-edit mode with that
     * text. Any other string changes nothing, and the two checks are independent.
     */
    @Subscriber(tag = "edit_is_colse")
    public void onEventMainThread(String title) {

        if ("".equals(title)) {
            mTvEdit.setVisibility(View.GONE);
        }
        if ("编辑".equals(title)) {
            mTvEdit.setVisibility(View.VISIBLE);
            initEditor(title);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 恢复非编辑状态，并把按钮文字设为name
     */
    private void initEditor(String name) {
        // Re-enables swiping and the tabs before clearing mIsEditing, so the next click enters
        // edit mode again.
        mViewPager.setScanScroll(true);
        mTabs.setEnabled(true);
        mTvEdit.setText(name);
        mTabs.setClickable(true);
        mIsEditing = false;
        if (mFragment != null){
            mFragment.openEditCb(false);
        }
    }

    @Override
    public void onPageSelected(final int position) {



        // Every selection of the city page posts true so its subscribers can reload.
        if(position == ScenicFragmentFactory.FRAGMENT_CITY_SCENIC_ORDER){
            EventBus.getDefault().post(true, "commit_city_scenicspot");
        }
        // Example: first selection of the mine page finds eventMineCount 0, posts nothing and
        // raises it to 1; each later selection finds 1 and posts the refresh event.
        if(position == ScenicFragmentFactory.FRAGMENT_MINE_SCENIC_ORDER) {
            if(eventMineCount > 0){
                EventBus.getDefault().post(true, "mine_city_scenicspot");
            }
            if(eventMineCount < 1){
                eventMineCount ++;
            }
        }
        //Viewpager对应的fragment
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Page positions are compared with factory fragment ids, so page index and factory
                // id must match; other positions leave mFragment unchanged.
                switch (position) {
                    case ScenicFragmentFactory.FRAGMENT_CITY_SCENIC_ORDER:
                        mFragment = ScenicFragmentFactory.getFragment(ScenicFragmentFactory.FRAGMENT_CITY_SCENIC_ORDER);
                        break;
                    case ScenicFragmentFactory.FRAGMENT_MINE_SCENIC_ORDER:
                        mFragment = ScenicFragmentFactory.getFragment(ScenicFragmentFactory.FRAGMENT_MINE_SCENIC_ORDER);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // The toggle only happens when a fragment is known; otherwise the click is ignored and
        // mIsEditing stays as it was.
        switch (v.getId()){
            case R.id.scenic_manage_tv_edit:
                //判断fragment为空的状态
                if (mFragment != null){
                    //表示按钮编辑状态
                    mIsEditing = !mIsEditing;
                    setEditState(mIsEditing);
                }
                break;
        }
    }

    /**
     * Editing stops swiping and tab clicks so the page cannot change under open checkboxes. The
     * button shows "取消" during editing and "编辑" after it, which is the text the event handler also
     * checks.
     */
    private void setEditState(boolean isEditing) {
        if (isEditing) {// 当前是编辑状态
            mViewPager.setScanScroll(false);
            mTvEdit.setText("取消");
            mTabs.setClickable(false);
            mTabs.setEnabled(false);
            mFragment.openEditCb(true);
        } else {// 非编辑状态
            mViewPager.setScanScroll(true);
            mTabs.setEnabled(true);
            mTvEdit.setText("编辑");
            mTabs.setClickable(true);

            mFragment.openEditCb(false);
        }
    }

    /**
     * getItem passes the position straight to the factory, so pages are the factory's fragments by
     * index; the state adapter may drop off-screen fragments and ask for them again.
     */
    class ScenicFragmentAdapter extends FragmentStatePagerAdapter {


        public ScenicFragmentAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            return ScenicFragmentFactory.getFragment(position);
        }

        @Override
        public int getCount() {
            // Returns 0 while the titles are not yet loaded, so the pager shows no pages instead
            // of failing.
            return mScenicTitles != null ? mScenicTitles.length : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Assumes position is below the title count, which getCount guarantees for the pager.
            return mScenicTitles[position];
        }
    }


    /**
     * Takes a View parameter, the signature an XML onClick handler needs, and just finishes.
     */
    public void doBack(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters to match initView, then clears the factory's cached fragments so they do not
        // outlive this activity.
        EventBus.getDefault().unregister(this);
        //在销毁activity时，让工厂移除所有Fragment，以便回收内存
        ScenicFragmentFactory.clearFragment();
    }
}
