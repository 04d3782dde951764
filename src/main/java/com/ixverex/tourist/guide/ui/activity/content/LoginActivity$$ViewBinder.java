/*
 * Connects the login layout's views to LoginActivity's fields for ButterKnife. bind finds each of
 * nine ids in the source, casts each view to its field's type and stores it on the target. unbind
 * sets the same nine fields back to null. bind must run before the activity touches any of these
 * fields.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.view.View;

import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source. The quoted field name is passed
   * so that the failure says which field lacked its view. castView converts the found view to the
   * declared type of the target field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_btn_login, "field 'mBtnLogin'");
    target.mBtnLogin = finder.castView(view, R.id.login_btn_login, "field 'mBtnLogin'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'mBtnRegister'");
    target.mBtnRegister = finder.castView(view, R.id.tv_register, "field 'mBtnRegister'");
    view = finder.findRequiredView(source, R.id.login_et_userid, "field 'mEtPhoneNo'");
    target.mEtPhoneNo = finder.castView(view, R.id.login_et_userid, "field 'mEtPhoneNo'");
    view = finder.findRequiredView(source, R.id.login_et_paw, "field 'mEtPaw'");
    target.mEtPaw = finder.castView(view, R.id.login_et_paw, "field 'mEtPaw'");
    view = finder.findRequiredView(source, R.id.login_iv_clearid, "field 'mIvClearId'");
    target.mIvClearId = finder.castView(view, R.id.login_iv_clearid, "field 'mIvClearId'");
    view = finder.findRequiredView(source, R.id.login_iv_clearpaw, "field 'mIvClearPaw'");
    target.mIvClearPaw = finder.castView(view, R.id.login_iv_clearpaw, "field 'mIvClearPaw'");
    view = finder.findRequiredView(source, R.id.login_tv_forgetpaw, "field 'mTvforgetPaw'");
    target.mTvforgetPaw = finder.castView(view, R.id.login_tv_forgetpaw, "field 'mTvforgetPaw'");
    view = finder.findRequiredView(source, R.id.iv_go_back, "field 'mIvGoBack'");
    target.mIvGoBack = finder.castView(view, R.id.iv_go_back, "field 'mIvGoBack'");
    view = finder.findRequiredView(source, R.id.login_from_wexin, "field 'mLoginWx'");
    target.mLoginWx = finder.castView(view, R.id.login_from_wexin, "field 'mLoginWx'");
  }

  /**
   * Dropping the references lets the views go with their layout. Any later use of these fields on
   * the target meets null, so nothing may read them after unbind.
   */
  @Override public void unbind(T target) {
    target.mBtnLogin = null;
    target.mBtnRegister = null;
    target.mEtPhoneNo = null;
    target.mEtPaw = null;
    target.mIvClearId = null;
    target.mIvClearPaw = null;
    target.mTvforgetPaw = null;
    target.mIvGoBack = null;
    target.mLoginWx = null;
  }
}
