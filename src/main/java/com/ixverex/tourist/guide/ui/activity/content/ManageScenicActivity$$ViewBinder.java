package com.ixverex.tourist.guide.ui.activity.content;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.views.PagerSlidingTabLazy;
import com.ixverex.tourist.guide.views.SetScrollViewPager;

public class ManageScenicActivity$$ViewBinder<T extends com.ixverex.tourist.guide.ui.activity.content.ManageScenicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tab, "field 'mTabs'");
    target.mTabs = (PagerSlidingTabLazy) finder.castView(view, R.id.tab, "field 'mTabs'");
    view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (SetScrollViewPager) finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = (View) finder.findRequiredView(source, R.id.scenic_manage_tv_edit, "field 'mTvEdit'");
    target.mTvEdit = (TextView) finder.castView(view, R.id.scenic_manage_tv_edit, "field 'mTvEdit'");
  }

  @Override public void unbind(T target) {
    target.mTabs = null;
    target.mViewPager = null;
    target.mTvEdit = null;
  }
}
