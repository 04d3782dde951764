/*
 * Connects the eight view fields of a MainActivity to the views with matching ids in a layout, and
 * disconnects them again. bind looks up each id in the given source through the Finder and assigns
 * the result, cast to the field's type. unbind sets those same fields back to null. So bind must
 * run before the fields are used, and unbind only once they are no longer needed.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.view.View;

import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent. The quoted field
    // name goes into that failure message, and castView uses it too if the view has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.guide_rl_guide, "field 'mGuideRlGuide'");
    target.mGuideRlGuide = finder.castView(view, R.id.guide_rl_guide, "field 'mGuideRlGuide'");
    view = finder.findRequiredView(source, R.id.guide_rl_scenic, "field 'mGuideRlScenic'");
    target.mGuideRlScenic = finder.castView(view, R.id.guide_rl_scenic, "field 'mGuideRlScenic'");
    view = finder.findRequiredView(source, R.id.guide_rl_travels, "field 'mGuideRlTravels'");
    target.mGuideRlTravels = finder.castView(view, R.id.guide_rl_travels, "field 'mGuideRlTravels'");
    view = finder.findRequiredView(source, R.id.guide_rl_order, "field 'mGuideRlOrder'");
    target.mGuideRlOrder = finder.castView(view, R.id.guide_rl_order, "field 'mGuideRlOrder'");
    view = finder.findRequiredView(source, R.id.guide_rl_money, "field 'mGuideRlMoney'");
    target.mGuideRlMoney = finder.castView(view, R.id.guide_rl_money, "field 'mGuideRlMoney'");
    view = finder.findRequiredView(source, R.id.guide_rl_help, "field 'mGuideRlHelp'");
    target.mGuideRlHelp = finder.castView(view, R.id.guide_rl_help, "field 'mGuideRlHelp'");
  }

  /**
   * Clears exactly the fields that bind assigns, so the two lists must be kept in step when a
   * field is added or removed.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mGuideRlGuide = null;
    target.mGuideRlScenic = null;
    target.mGuideRlTravels = null;
    target.mGuideRlOrder = null;
    target.mGuideRlMoney = null;
    target.mGuideRlHelp = null;
  }
}
