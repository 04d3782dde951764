/*
 * Looks up the tab strip, pager and edit label in the source view by id, casts each to its field's
 * type and assigns it to the activity.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.view.View;

import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;

public class ManageScenicActivity$$ViewBinder<T extends com.ixverex.tourist.guide.ui.activity.content.ManageScenicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field in that
    // error, so all three views must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.tab, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tab, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.scenic_manage_tv_edit, "field 'mTvEdit'");
    target.mTvEdit = finder.castView(view, R.id.scenic_manage_tv_edit, "field 'mTvEdit'");
  }

  /**
   * Clears the same three fields so the activity stops holding its views once unbound.
   */
  @Override public void unbind(T target) {
    target.mTabs = null;
    target.mViewPager = null;
    target.mTvEdit = null;
  }
}
