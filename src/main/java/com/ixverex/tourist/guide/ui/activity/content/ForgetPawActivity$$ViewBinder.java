/*
 * Copies views from a layout into the matching fields of a ForgetPawActivity and clears them
 * again. bind looks up each id through the Butter Knife finder in turn and casts the view it finds
 * to the field's declared type. unbind sets the same eleven fields back to null so the activity
 * stops holding those views.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;

public class ForgetPawActivity$$ViewBinder<T extends ForgetPawActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is absent from source, and the
   * quoted field name is the text that failure reports. castView then narrows the view to the
   * field's type, e.g. forgetpaw_et_phone becomes an EditText for mEtPhone.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forgetpaw_et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.forgetpaw_et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.forgetpaw_et_verify, "field 'mEtVerifyCode'");
    target.mEtVerifyCode = finder.castView(view, R.id.forgetpaw_et_verify, "field 'mEtVerifyCode'");
    view = finder.findRequiredView(source, R.id.forgetpaw_et_paw, "field 'mEtPaw'");
    target.mEtPaw = finder.castView(view, R.id.forgetpaw_et_paw, "field 'mEtPaw'");
    view = finder.findRequiredView(source, R.id.forgetpaw_iv_clear, "field 'mIvClearPhone'");
    target.mIvClearPhone = finder.castView(view, R.id.forgetpaw_iv_clear, "field 'mIvClearPhone'");
    view = finder.findRequiredView(source, R.id.forgetpaw_tv_giveverify, "field 'mTvGetVerify'");
    target.mTvGetVerify = finder.castView(view, R.id.forgetpaw_tv_giveverify, "field 'mTvGetVerify'");
    view = finder.findRequiredView(source, R.id.forgetpaw_cb_hidepaw, "field 'mCbHidePaw'");
    target.mCbHidePaw = finder.castView(view, R.id.forgetpaw_cb_hidepaw, "field 'mCbHidePaw'");
    view = finder.findRequiredView(source, R.id.forgetpaw_btn_motify, "field 'mBtnRegister'");
    target.mBtnRegister = finder.castView(view, R.id.forgetpaw_btn_motify, "field 'mBtnRegister'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    view = finder.findRequiredView(source, R.id.ll_phone_container, "field 'mLlPhoneContainer'");
    target.mLlPhoneContainer = finder.castView(view, R.id.ll_phone_container, "field 'mLlPhoneContainer'");
    view = finder.findRequiredView(source, R.id.line_under_phone, "field 'mLineUnderPhone'");
    // mLineUnderPhone is declared as a plain View, so the found view is assigned directly with no
    // cast step.
    target.mLineUnderPhone = view;
  }

  /**
   * Nulls every field that bind set, in the same order. After this the views must not be used
   * through the target until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mEtPhone = null;
    target.mEtVerifyCode = null;
    target.mEtPaw = null;
    target.mIvClearPhone = null;
    target.mTvGetVerify = null;
    target.mCbHidePaw = null;
    target.mBtnRegister = null;
    target.mTvTitle = null;
    target.mLlRoot = null;
    target.mLlPhoneContainer = null;
    target.mLineUnderPhone = null;
  }
}
