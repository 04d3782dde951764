/*
 * Shows a first-run introduction: a ViewPager of three stretched images plus a row of gray dots
 * and a separate selected dot that slides as the user swipes. The selected dot's offset is
 * computed from the scroll position and the measured dot spacing. The start button appears only on
 * the last page and leads to LoginActivity. onCreate runs initView, initData and initListener in
 * that order, since the later steps use the views found first.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.utils.SpUtils;

public class GuidActivity extends Activity {
    private int[] mPicArrs;
    private ViewPager mViewPager;
    private Button mBtnStart;
    private LinearLayout mIndicatoContainer;
    private ImageView mSelectedIndicator;
    protected static final String TAG = "GuidActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guid);
        initView();
        initData();
        initListener();
    }

    /**
     * 初始化页面
     */
    public void initView() {
        mViewPager = findViewById(R.id.guid_viewpager);
        mBtnStart = findViewById(R.id.guid_btn_start);
        mIndicatoContainer = findViewById(R.id.guid_ll_indicator_container);
        mSelectedIndicator = findViewById(R.id.guid_iv_selected_indicator);
    }

    /**
     * 初始化数据
     */
    private void initData() {

        mPicArrs = new int[]{
                R.drawable.guide_1,
                R.drawable.guide_2,
                R.drawable.guide_3
        };

        // The adapter is set after mPicArrs is filled; getCount returns 0 while it is null.
        mViewPager.setAdapter(new GuidPagerAdapter());

        //初始化小点
        for ( int i = 0; i < mPicArrs.length; i++ ) {
            ImageView ivIndicator = new ImageView(this);
            ivIndicator.setImageResource(R.drawable.icon_round_gray);

            // 6 dp in pixels, with +0.5f rounding to nearest on the int cast: at density 2.625,
            // 15.75 becomes 16.
            int width = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()) + 0.5f);
            int height = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()) + 0.5f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);

            // Only dots after the first get a 10 dp left margin, so spacing sits between dots.
            if ( i != 0 ) {
                params.leftMargin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()) + 0.5f);
            }
            mIndicatoContainer.addView(ivIndicator, params);
        }

    }

    /**
     * 初始化监听
     */
    public void initListener() {
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Distance between neighbouring dots, measured lazily on the first scroll because left
            // positions are only known after layout; it needs at least two dots, as it reads child
            // 1.
            private int mSpace;

            @Override
            public void onPageScrollStateChanged ( int state ) {

            }

            @Override
            public void onPageScrolled ( int position, float positionOffset, int positionOffsetPixels ) {
                Log.i(TAG, "position: " + position + " positionOffset:" + positionOffset + "  positionOffsetPixels:" + positionOffsetPixels);

//               1. 两个小点之间的间距
                if (mSpace == 0) {
                mSpace = mIndicatoContainer.getChildAt(1).getLeft() - mIndicatoContainer.getChildAt(0).getLeft();
                }

//                2. 每次更新的间距 = 间距 * (position + positionOffset)

                int marginLeft = (int) (mSpace * position + mSpace * positionOffset + 0.5f);

//                3. 设置给小圆点模拟拖动效果
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSelectedIndicator.getLayoutParams();
                layoutParams.leftMargin = marginLeft;
                mSelectedIndicator.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected ( int position ) {
                // The start button shows only on the last page, index count - 1, i.e. 2 for three
                // images.
                if ( position == mViewPager.getAdapter().getCount() - 1 ) {
                    mBtnStart.setVisibility(View.VISIBLE);
                } else {
                    mBtnStart.setVisibility(View.GONE);
                }
            }
        });

        mBtnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick ( View v ) {
                Intent intent = new Intent(GuidActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
                // finish() does not stop this method, so false is still stored under
                // SplashActivity.IS_NEED_GUID.
                SpUtils.getInstance().putBoolean(SplashActivity.IS_NEED_GUID,false);
            }
        });
    }

    /**
     * Each page is a new stretched ImageView returned as its own key, so isViewFromObject compares
     * identity and destroyItem removes that view.
     */
    class GuidPagerAdapter extends PagerAdapter {
        @Override
        public int getCount () {
            return mPicArrs != null ? mPicArrs.length : 0;
        }

        @Override
        public boolean isViewFromObject ( View view, Object object ) {
            return view == object;
        }

        @Override
        public Object instantiateItem ( ViewGroup container, int position ) {
            ImageView iv = new ImageView(GuidActivity.this);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            int resId = mPicArrs[position];
            iv.setImageResource(resId);
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem ( ViewGroup container, int position, Object object ) {
            container.removeView((View) object);
        }
    }
}
