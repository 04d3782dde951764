/*
 * Wires the six views of the phone-binding screen into fields of the target activity and releases
 * them again. bind looks up each required view by id in the source and casts it to its field's
 * type, naming the field in the error raised when a view is missing; unbind nulls the same six
 * fields so the target no longer holds the views.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.view.View;

import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;

public class GetPhoneNumActivity$$ViewBinder<T extends GetPhoneNumActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_order_detail_rl_head, "field 'mAllOrderDetailRlHead'");
    target.mAllOrderDetailRlHead = finder.castView(view, R.id.all_order_detail_rl_head, "field 'mAllOrderDetailRlHead'");
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'mEtPhoneNum'");
    target.mEtPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'mEtPhoneNum'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'mEtVerifyCode'");
    target.mEtVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'mEtVerifyCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode'");
    target.mTvGetCode = finder.castView(view, R.id.tv_get_code, "field 'mTvGetCode'");
    view = finder.findRequiredView(source, R.id.bt_next, "field 'mBtNext'");
    target.mBtNext = finder.castView(view, R.id.bt_next, "field 'mBtNext'");
    view = finder.findRequiredView(source, R.id.img_title_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_title_back, "field 'mImgBack'");
  }

  /**
   * Must mirror bind: any field added there needs a null here too.
   */
  @Override
  public void unbind(T target) {
    target.mAllOrderDetailRlHead = null;
    target.mEtPhoneNum = null;
    target.mEtVerifyCode = null;
    target.mTvGetCode = null;
    target.mBtNext = null;
    target.mImgBack = null;
  }
}
