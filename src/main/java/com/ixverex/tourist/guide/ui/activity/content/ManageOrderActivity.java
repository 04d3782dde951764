/*
 * Shows orders in tabs: a lazy view pager whose pages come from OrderFragmentFactory, one page per
 * title in the order_titles string array, with a tab strip attached to it. initView has to run
 * before initData, because initData uses the bound views, and onDestroy clears the factory when
 * the screen goes away. Page-change callbacks are registered on the tab strip but do nothing.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.factory.OrderFragmentFactory;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.ixverex.tourist.guide.views.LazyViewPager;
import com.ixverex.tourist.guide.views.PagerSlidingTabLazy;

import java.util.ArrayList;

/**
 * @function 订单管理
 *
 */
public class ManageOrderActivity extends BaseActivity implements LazyViewPager.OnPageChangeListener {
    // 初始化变量
    private String[] mOrderTitles;// 标题
    private ArrayList<Object> mData;// 数据
    @Bind(R.id.order_tab)
    PagerSlidingTabLazy mTabs;// 选项卡
    @Bind(R.id.order_viewpager)
    LazyViewPager mViewPager;// 选项对应的视图
    private OrderFragmentAdapter orderFragmentAdapter;

    // 初始化视图
    @Override
    public void initView() {
        // The layout goes in first because ButterKnife.bind finds mTabs and mViewPager inside it.
        setContentView(R.layout.activity_manage_order);
        ButterKnife.bind(this);
    }

    // 初始化数据
    @Override
    public void initData() {
        //初始化标题
        mOrderTitles = UIUtils.getStringArr(R.array.order_titles);
        //初始化数据
        mData = new ArrayList<>();

        // An offscreen page limit of four is set before the adapter is attached.
        mViewPager.setOffscreenPageLimit(4);

        orderFragmentAdapter = new OrderFragmentAdapter(getSupportFragmentManager());
        //adapter与tab,viewpager绑定
        mViewPager.setAdapter(orderFragmentAdapter);
        mTabs.setViewPager(mViewPager);
    }

    // 初始化监听事件
    @Override
    public void initListener() {
        mTabs.setOnPageChangeListener(this);
    }

    // onPageSlide
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // onPageSelected
    @Override
    public void onPageSelected(int position) {

    }

    // onScrollStateChanged
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // onClick
    public void doBack(View view) {
        finish();
    }

    // onDestroy
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OrderFragmentFactory.clearFragment();
    }

    // adapter
    class OrderFragmentAdapter extends FragmentStatePagerAdapter {

        public OrderFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page fragment is taken from the factory by position; onDestroy calls the
            // factory's clearFragment when the screen closes.
            return OrderFragmentFactory.getFragment(position);
        }

        @Override
        public int getCount() {
            // The count is zero until the titles are loaded and equals their number after that,
            // keeping getPageTitle within the array.
            return mOrderTitles != null ? mOrderTitles.length : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mOrderTitles[position];
        }
    }
}
