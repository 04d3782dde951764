/*
 * Binds eight views of the money settlement screen to fields on a MoneySettleActivity instance,
 * and clears them again. bind looks up each view by its id through the ButterKnife Finder, casts
 * it to the field's type and stores it on the target. unbind sets the same eight fields back to
 * null, so the target no longer holds on to views once the screen's layout is gone.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;

public class MoneySettleActivity$$ViewBinder<T extends com.ixverex.tourist.guide.ui.activity.content.MoneySettleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, so a layout without one of these ids makes binding
   * fail rather than leaving a null field. The quoted field name is only text for that error
   * message. castView turns the found View into each field's declared type, such as EditText or
   * Button.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.go_settle_tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.go_settle_tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.go_settle_tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.go_settle_tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.go_settle_et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.go_settle_et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.go_settle_tv_get_code, "field 'mTvGetCode'");
    target.mTvGetCode = finder.castView(view, R.id.go_settle_tv_get_code, "field 'mTvGetCode'");
    view = finder.findRequiredView(source, R.id.go_settle_btn_commit, "field 'mBtnCommit'");
    target.mBtnCommit = finder.castView(view, R.id.go_settle_btn_commit, "field 'mBtnCommit'");
    view = finder.findRequiredView(source, R.id.wallet_rl_settle, "field 'walletRlSettle'");
    target.walletRlSettle = finder.castView(view, R.id.wallet_rl_settle, "field 'walletRlSettle'");
    view = finder.findRequiredView(source, R.id.go_settle_tv_wechat_status, "field 'mTvWechatStatus'");
    target.mTvWechatStatus = finder.castView(view, R.id.go_settle_tv_wechat_status, "field 'mTvWechatStatus'");
    view = finder.findRequiredView(source, R.id.go_settle_tv_settle_money, "field 'mTvSettleMoney'");
    target.mTvSettleMoney = finder.castView(view, R.id.go_settle_tv_settle_money, "field 'mTvSettleMoney'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order, so no view references stay on the
   * activity after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvMoney = null;
    target.mTvPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mBtnCommit = null;
    target.walletRlSettle = null;
    target.mTvWechatStatus = null;
    target.mTvSettleMoney = null;
  }
}
