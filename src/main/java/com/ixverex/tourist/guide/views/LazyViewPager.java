/*
 * A ViewPager subclass that adds only a nested listener type.
 */
package com.ixverex.tourist.guide.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 配合懒加载Fragment使用的ViewPager
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Declares nothing beyond ViewPager's own listener.
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }
}
