/*
 * Connects a SettleDetailAdapter's four annotated view fields to views found by id in a source,
 * and clears them again. bind looks up each required view, casts it to the field's type and
 * assigns it; unbind sets the same four fields back to null.
 */
package com.ixverex.tourist.guide.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.views.CircleImageView;

public class SettleDetailAdapter$$ViewBinder<T extends com.ixverex.tourist.guide.adapter.SettleDetailAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted field description when the id is absent from the
    // source, so all four ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.tv_business_describe, "field 'mTvBusinessDescribe'");
    target.mTvBusinessDescribe = finder.castView(view, R.id.tv_business_describe, "field 'mTvBusinessDescribe'");
    view = finder.findRequiredView(source, R.id.tv_business_time, "field 'mTvBusinessTime'");
    target.mTvBusinessTime = finder.castView(view, R.id.tv_business_time, "field 'mTvBusinessTime'");
    view = finder.findRequiredView(source, R.id.tv_money_num, "field 'mTvMoneyNum'");
    target.mTvMoneyNum = finder.castView(view, R.id.tv_money_num, "field 'mTvMoneyNum'");
    view = finder.findRequiredView(source, R.id.iv_user_head_icon, "field 'mIvUserHeadIcon'");
    target.mIvUserHeadIcon = finder.castView(view, R.id.iv_user_head_icon, "field 'mIvUserHeadIcon'");
  }

  @Override public void unbind(T target) {
    target.mTvBusinessDescribe = null;
    target.mTvBusinessTime = null;
    target.mTvMoneyNum = null;
    target.mIvUserHeadIcon = null;
  }
}
