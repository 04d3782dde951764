/*
 * A row of equal-width text tabs bound to a ViewPager, with a coloured indicator bar at the
 * bottom. setViewPager builds one tab per adapter page and subscribes to page changes. Scroll
 * callbacks store the current position and offset, and dispatchDraw slides the bar between tabs
 * from them. Selection recolours the tab titles. setViewPager must run before
 * setOnPageChangeListener, which uses the stored pager.
 */
package com.ixverex.tourist.guide.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixverex.tourist.guide.R;

/**
 * 与ViewPager绑定的选项卡,下方带指示条
 */
public class PagerSlidingTabStripExtends extends LinearLayout implements ViewPager.OnPageChangeListener {

    private final Paint mPaint = new Paint();
    private final int mIndicatorHeight;
    private final int mSelectedColor;
    private ViewPager mPager;
    private int mCurrentPosition;
    private float mCurrentPositionOffset;

    public PagerSlidingTabStripExtends(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Converts 3 dp to pixels; at density 2 the bar is 6 px high.
        mIndicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
        mSelectedColor = getResources().getColor(R.color.milu_color_normal);
        mPaint.setColor(mSelectedColor);
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        // Adds this strip as a listener and keeps any listeners already on the pager.
        pager.addOnPageChangeListener(this);
        // Clears old tabs so binding again rebuilds the row rather than adding to it.
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // The adapter must already be set on the pager, or getAdapter returns null here.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 选项卡被禁用时不切换页面
                    if (isEnabled()) {
                        mPager.setCurrentItem(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the row equally among all tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Starts the bar under the pager's current page and colours that tab's title.
        mCurrentPosition = pager.getCurrentItem();
        onPageSelected(mCurrentPosition);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Uses the pager stored by setViewPager, so that call must come first.
        mPager.addOnPageChangeListener(listener);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPosition = position;
        mCurrentPositionOffset = positionOffset;
        // Redraws so the bar follows the finger during a swipe.
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // The selected tab gets the theme colour and every other tab gets grey.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? mSelectedColor : 0xFF666666);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Guards against a position with no tab, for example before any tabs exist.
        if (mCurrentPosition >= getChildCount()) {
            return;
        }
        View tab = getChildAt(mCurrentPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (mCurrentPositionOffset > 0 && mCurrentPosition < getChildCount() - 1) {
            View next = getChildAt(mCurrentPosition + 1);
            // Moves both edges toward the next tab by the scroll fraction. With tab 0 at 0–100,
            // tab 1 at 100–200 and an offset of 0.25, the bar spans 25–125.
            left += (next.getLeft() - left) * mCurrentPositionOffset;
            right += (next.getRight() - right) * mCurrentPositionOffset;
        }
        // Drawn after the children, so the bar sits on top along the bottom edge.
        canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mPaint);
    }
}
