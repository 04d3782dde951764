/*
 * A LazyViewPager whose swiping can be switched off with setScanScroll. While the flag is false,
 * both touch hooks return false before reaching the superclass, so the pager neither intercepts
 * touches from its children nor handles them itself.
 */
package com.ixverex.tourist.guide.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以禁止滑动的ViewPager
 */
public class SetScrollViewPager extends LazyViewPager {

    private boolean isCanScroll = true;

    public SetScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }
}
