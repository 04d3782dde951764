/*
 * Finds the two settle rows and three income texts of ManageWalletActivity by id, casts each to
 * its field type and assigns it; unbind sets all five fields back to null.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;

public class ManageWalletActivity$$ViewBinder<T extends com.ixverex.tourist.guide.ui.activity.content.ManageWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing, and castView rejects a view of the wrong
    // class. Both report the field named in the quoted text, so each id must exist in the bound
    // layout with the expected view type.
    view = (View) finder.findRequiredView(source, R.id.wallet_rl_settle, "field 'mRlSettle'");
    target.mRlSettle = (LinearLayout) finder.castView(view, R.id.wallet_rl_settle, "field 'mRlSettle'");
    view = (View) finder.findRequiredView(source, R.id.wallet_rl_settle_detail, "field 'mRlSettleDetail'");
    target.mRlSettleDetail = (LinearLayout) finder.castView(view, R.id.wallet_rl_settle_detail, "field 'mRlSettleDetail'");
    view = (View) finder.findRequiredView(source, R.id.wallet_tv_totalIncome, "field 'mTvTotalIncome'");
    target.mTvTotalIncome = (TextView) finder.castView(view, R.id.wallet_tv_totalIncome, "field 'mTvTotalIncome'");
    view = (View) finder.findRequiredView(source, R.id.wallet_tv_monthIncome, "field 'mTvMonthIncome'");
    target.mTvMonthIncome = (TextView) finder.castView(view, R.id.wallet_tv_monthIncome, "field 'mTvMonthIncome'");
    view = (View) finder.findRequiredView(source, R.id.wallet_tv_unsettledMoney, "field 'mTvUnsettledMoney'");
    target.mTvUnsettledMoney = (TextView) finder.castView(view, R.id.wallet_tv_unsettledMoney, "field 'mTvUnsettledMoney'");
  }

  /**
   * Clears every bound reference so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mRlSettle = null;
    target.mRlSettleDetail = null;
    target.mTvTotalIncome = null;
    target.mTvMonthIncome = null;
    target.mTvUnsettledMoney = null;
  }
}
