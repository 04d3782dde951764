/*
 * Full-screen image viewer. initData reads the URL list from the "image_urls" extra and the start
 * index from "image_index" (0 if absent). It pages through the URLs with one PhotoView per page
 * and shows the current position as n/total.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.utils.GlideHelper;
import com.ixverex.tourist.guide.views.ViewPagerFixed;
import com.ixverex.tourist.guide.views.photo.PhotoView;

import java.util.ArrayList;

/**
 * 图片浏览: 左右滑动, 可缩放
 */
public class ImagePagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private ViewPagerFixed mViewPager;
    private TextView mTvIndex;
    private ArrayList<String> mUrls;

    @Override
    public void initView() {
        setContentView(R.layout.activity_image_pager);
        mViewPager = (ViewPagerFixed) findViewById(R.id.image_pager_viewpager);
        mTvIndex = (TextView) findViewById(R.id.image_pager_tv_index);
    }

    @Override
    public void initData() {
        mUrls = getIntent().getStringArrayListExtra("image_urls");
        int index = getIntent().getIntExtra("image_index", 0);
        mViewPager.setAdapter(new ImagePagerAdapter());
        mViewPager.setCurrentItem(index);
        // Called by hand because BaseActivity runs initListener after initData, so the page
        // listener is not attached yet; index 2 of 5 URLs shows "3/5".
        onPageSelected(index);
    }

    @Override
    public void initListener() {
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mTvIndex.setText((position + 1) + "/" + mUrls.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void doBack(View view) {
        // Takes a View so it can serve as a click handler; it only closes the screen.
        finish();
    }

    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Creates a new PhotoView for each page on a black background and adds it to fill the
            // pager; destroyItem removes it again.
            PhotoView img = new PhotoView(ImagePagerActivity.this);
            img.setBackgroundColor(0xff000000);
            GlideHelper.getInstance().displayImage(mUrls.get(position), img);
            container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself, so identity is the test.
            return view == object;
        }
    }
}
