/*
 * Binds the nine registration-screen views from the layout into RegisterActivity's package-private
 * fields and clears them again. bind looks up each id with findRequiredView, which throws if the
 * view is missing, then castView converts it to the field's declared type. unbind nulls the same
 * nine fields so the activity stops holding the views. No listeners are attached here;
 * RegisterActivity wires its own listeners in initListener.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.view.View;

import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted string in each call only labels the field in the exception raised when the id is
   * absent from the source or the view has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.register_et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.register_et_verifycode, "field 'mEtVerifyCode'");
    target.mEtVerifyCode = finder.castView(view, R.id.register_et_verifycode, "field 'mEtVerifyCode'");
    view = finder.findRequiredView(source, R.id.register_et_paw, "field 'mEtPaw'");
    target.mEtPaw = finder.castView(view, R.id.register_et_paw, "field 'mEtPaw'");
    view = finder.findRequiredView(source, R.id.register_iv_clear, "field 'mIvClearPhone'");
    target.mIvClearPhone = finder.castView(view, R.id.register_iv_clear, "field 'mIvClearPhone'");
    view = finder.findRequiredView(source, R.id.register_tv_getcode, "field 'mTvGetVerify'");
    target.mTvGetVerify = finder.castView(view, R.id.register_tv_getcode, "field 'mTvGetVerify'");
    view = finder.findRequiredView(source, R.id.register_cb_hide_paw, "field 'mCbHidePaw'");
    target.mCbHidePaw = finder.castView(view, R.id.register_cb_hide_paw, "field 'mCbHidePaw'");
    view = finder.findRequiredView(source, R.id.register_cb_isread_protocol, "field 'mCbIsReadPro'");
    target.mCbIsReadPro = finder.castView(view, R.id.register_cb_isread_protocol, "field 'mCbIsReadPro'");
    view = finder.findRequiredView(source, R.id.register_tv_protocol, "field 'mTvProtocol'");
    target.mTvProtocol = finder.castView(view, R.id.register_tv_protocol, "field 'mTvProtocol'");
    view = finder.findRequiredView(source, R.id.register_btn_complete, "field 'mBtnRegister'");
    target.mBtnRegister = finder.castView(view, R.id.register_btn_complete, "field 'mBtnRegister'");
  }

  /**
   * Clears exactly the fields bind set, in the same order; the views themselves and any listeners
   * on them are left untouched.
   */
  @Override public void unbind(T target) {
    target.mEtPhone = null;
    target.mEtVerifyCode = null;
    target.mEtPaw = null;
    target.mIvClearPhone = null;
    target.mTvGetVerify = null;
    target.mCbHidePaw = null;
    target.mCbIsReadPro = null;
    target.mTvProtocol = null;
    target.mBtnRegister = null;
  }
}
