/*
 * Binds the four views of the about-us screen into MineAboutUsActvity and clears them again. bind
 * finds each required id in the source, casts the view to the field's type and stores it on the
 * target. If the layout lacks one of the ids, binding fails with an error that names the field.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;

public class MineAboutUsActvity$$ViewBinder<T extends MineAboutUsActvity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_aboutus_rl_aboutus, "field 'mRlAboutUs'");
    target.mRlAboutUs = finder.castView(view, R.id.mine_aboutus_rl_aboutus, "field 'mRlAboutUs'");
    view = finder.findRequiredView(source, R.id.mine_aboutus_rl_protocol, "field 'mRlProtocol'");
    target.mRlProtocol = finder.castView(view, R.id.mine_aboutus_rl_protocol, "field 'mRlProtocol'");
    view = finder.findRequiredView(source, R.id.mine_aboutus_rl_version, "field 'mRlVersion'");
    target.mRlVersion = finder.castView(view, R.id.mine_aboutus_rl_version, "field 'mRlVersion'");
    view = finder.findRequiredView(source, R.id.mine_aboutus_iv_has_update, "field 'mIvHasUpdate'");
    target.mIvHasUpdate = finder.castView(view, R.id.mine_aboutus_iv_has_update, "field 'mIvHasUpdate'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity no longer holds the views once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.mRlAboutUs = null;
    target.mRlProtocol = null;
    target.mRlVersion = null;
    target.mIvHasUpdate = null;
  }
}
