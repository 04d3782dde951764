/*
 * Copies four views from a layout into GetPassWordActivity's fields, casting each one to the
 * field's declared type, and nulls them again on unbind.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;

public class GetPassWordActivity$$ViewBinder<T extends GetPassWordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks any of the four ids fails here instead of
   * leaving a field null. The quoted name is what that failure reports.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_order_detail_rl_head, "field 'mAllOrderDetailRlHead'");
    target.mAllOrderDetailRlHead = finder.castView(view, R.id.all_order_detail_rl_head, "field 'mAllOrderDetailRlHead'");
    view = finder.findRequiredView(source, R.id.et_password_num, "field 'mEtPasswordNum'");
    target.mEtPasswordNum = finder.castView(view, R.id.et_password_num, "field 'mEtPasswordNum'");
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'mBtOk'");
    target.mBtOk = finder.castView(view, R.id.bt_ok, "field 'mBtOk'");
    view = finder.findRequiredView(source, R.id.img_title_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_title_back, "field 'mImgBack'");
  }

  /**
   * Clears the same four fields that bind set, so the activity stops holding those views.
   */
  @Override public void unbind(T target) {
    target.mAllOrderDetailRlHead = null;
    target.mEtPasswordNum = null;
    target.mBtOk = null;
    target.mImgBack = null;
  }
}
