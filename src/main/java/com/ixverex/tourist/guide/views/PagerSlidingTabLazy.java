/*
 * The tab strip used with LazyViewPager. It adds no behaviour to PagerSlidingTabStripExtends.
 */
package com.ixverex.tourist.guide.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 与LazyViewPager绑定的选项卡
 */
public class PagerSlidingTabLazy extends PagerSlidingTabStripExtends {

    public PagerSlidingTabLazy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
