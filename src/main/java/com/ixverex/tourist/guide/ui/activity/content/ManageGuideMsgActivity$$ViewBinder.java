/*
 * Copies the activity's tab strip, view pager and commit text view out of the inflated layout into
 * its bound fields, and clears them again on unbind. Each id is looked up as a required view, so a
 * layout missing one of them makes bind fail, with the quoted field name used in the failure
 * message; castView then turns the view into the field's type.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.views.PagerSlidingTabStripExtends;

public class ManageGuideMsgActivity$$ViewBinder<T extends ManageGuideMsgActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide_msg_tab, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.guide_msg_tab, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.guide_msg_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.guide_msg_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.guide_msg_tv_commit, "field 'mTvCommit'");
    target.mTvCommit = finder.castView(view, R.id.guide_msg_tv_commit, "field 'mTvCommit'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references means the unbound activity no longer holds the views.
    target.mTabs = null;
    target.mViewPager = null;
    target.mTvCommit = null;
  }
}
