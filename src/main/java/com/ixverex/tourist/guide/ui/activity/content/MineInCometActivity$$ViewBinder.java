/*
 * Connects the income screen's three text views to their layout ids and releases them again: bind
 * looks up each id in the given source and assigns the cast view to the matching field, and unbind
 * clears those fields.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;

public class MineInCometActivity$$ViewBinder<T extends MineInCometActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with an error naming the field if the id is absent, so the layout must
   * contain all three.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_income_details, "field 'mTvIncomeDetails'");
    target.mTvIncomeDetails = finder.castView(view, R.id.tv_income_details, "field 'mTvIncomeDetails'");
    view = finder.findRequiredView(source, R.id.tv_unsettledMoney, "field 'mTvUnsettledMoney'");
    target.mTvUnsettledMoney = finder.castView(view, R.id.tv_unsettledMoney, "field 'mTvUnsettledMoney'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'mTvAccount'");
    target.mTvAccount = finder.castView(view, R.id.tv_account, "field 'mTvAccount'");
  }

  @Override public void unbind(T target) {
    target.mTvIncomeDetails = null;
    target.mTvUnsettledMoney = null;
    target.mTvAccount = null;
  }
}
