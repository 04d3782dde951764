// Stand-in for FlowingDrawer (com.mxn.soul.flowingdrawer_core), which no registry serves: written for this project.
package com.mxn.soul.flowingdrawer_core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Child 0 is the content, child 1 the menu. The menu lies over the content's left edge when shown and
 * outside the left edge when hidden; a tap beside the shown menu hides it.
 */
public class LeftDrawerLayout extends ViewGroup {
    private MenuFragment mMenuFragment;
    private boolean mShown;

    public LeftDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        getChildAt(0).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        View menu = getChildAt(1);
        menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, menu.getLayoutParams().width), heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        View menu = getChildAt(1);
        int left = mShown ? 0 : -menu.getMeasuredWidth();
        menu.layout(left, 0, left + menu.getMeasuredWidth(), menu.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mShown && ev.getX() > getChildAt(1).getRight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mShown && event.getAction() == MotionEvent.ACTION_UP) closeDrawer();
        return mShown;
    }

    /** No fluid drawing in this stand-in: the view is drawn as it is. */
    public void setFluidView(FlowingView flowingView) {
    }

    public void setMenuFragment(MenuFragment menuFragment) {
        mMenuFragment = menuFragment;
    }

    public boolean isShownMenu() {
        return mShown;
    }

    public void toggle() {
        if (mShown) {
            closeDrawer();
        } else {
            mShown = true;
            requestLayout();
            if (mMenuFragment != null) mMenuFragment.onOpenMenu();
        }
    }

    public void closeDrawer() {
        mShown = false;
        requestLayout();
        if (mMenuFragment != null) mMenuFragment.onCloseMenu();
    }
}
