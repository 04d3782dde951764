/*
 * Looks up the order screen's tab strip and lazy view pager by id when the activity is bound,
 * casts each into its field, and nulls both on unbind. Each lookup is required, so a layout
 * lacking either id makes bind fail, naming that field.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.views.LazyViewPager;
import com.ixverex.tourist.guide.views.PagerSlidingTabLazy;

public class ManageOrderActivity$$ViewBinder<T extends ManageOrderActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_tab, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.order_tab, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.order_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.order_viewpager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mTabs = null;
    target.mViewPager = null;
  }
}
