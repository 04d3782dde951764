/*
 * Binds the order detail screen's views into an OrderDetailActivity instance. bind looks up each
 * of the eighteen views by resource id in the source and assigns it to the matching field, and
 * unbind clears the same fields. The target's fields are written directly, so they must not be
 * private.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.view.View;

import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;

/**
 * T is bounded to OrderDetailActivity so the field assignments below type-check against that
 * class's declared view types.
 */
public class OrderDetailActivity$$ViewBinder<T extends com.ixverex.tourist.guide.ui.activity.content.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, and the string names
    // the field in that error message.
    view = finder.findRequiredView(source, R.id.order_detail_riv, "field 'mRiv'");
    // castView converts the View to the field's declared type, here RoundImageView, and reports
    // the named field if the cast does not fit.
    target.mRiv = finder.castView(view, R.id.order_detail_riv, "field 'mRiv'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.order_detail_tv_title, "field 'mTvTitle'");
    // This field is looked up under an order_item id, unlike its order_detail siblings, so the
    // layout must contain a view with exactly that id.
    view = finder.findRequiredView(source, R.id.order_item_tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.order_item_tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.order_detail_tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.order_detail_tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_weixin, "field 'mTvWeixin'");
    target.mTvWeixin = finder.castView(view, R.id.order_detail_tv_weixin, "field 'mTvWeixin'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_qq, "field 'mTvQq'");
    target.mTvQq = finder.castView(view, R.id.order_detail_tv_qq, "field 'mTvQq'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_outDate, "field 'mTvOutDate'");
    target.mTvOutDate = finder.castView(view, R.id.order_detail_tv_outDate, "field 'mTvOutDate'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_setMeal, "field 'mTvSetMeal'");
    target.mTvSetMeal = finder.castView(view, R.id.order_detail_tv_setMeal, "field 'mTvSetMeal'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_remarks, "field 'mTvRemarks'");
    target.mTvRemarks = finder.castView(view, R.id.order_detail_tv_remarks, "field 'mTvRemarks'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_orderId, "field 'mTvOrderId'");
    target.mTvOrderId = finder.castView(view, R.id.order_detail_tv_orderId, "field 'mTvOrderId'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.order_detail_tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_days, "field 'mTvDays'");
    target.mTvDays = finder.castView(view, R.id.order_detail_tv_days, "field 'mTvDays'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_totalPrice, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.order_detail_tv_totalPrice, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_hadPay, "field 'mTvHadPay'");
    target.mTvHadPay = finder.castView(view, R.id.order_detail_tv_hadPay, "field 'mTvHadPay'");
    // The call row is bound as a LinearLayout, and the activity only attaches its click handler
    // after order data arrives.
    view = finder.findRequiredView(source, R.id.order_detail_ll_call, "field 'mLlCall'");
    target.mLlCall = finder.castView(view, R.id.order_detail_ll_call, "field 'mLlCall'");
    view = finder.findRequiredView(source, R.id.order_detail_btn_cancelService, "field 'mBtnCancelService'");
    target.mBtnCancelService = finder.castView(view, R.id.order_detail_btn_cancelService, "field 'mBtnCancelService'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_peopleNum, "field 'mTvPeopleNum'");
    target.mTvPeopleNum = finder.castView(view, R.id.order_detail_tv_peopleNum, "field 'mTvPeopleNum'");
  }

  /**
   * Clears every field that bind set, so the activity keeps no references to views afterwards; a
   * field added to bind needs a matching null here.
   */
  @Override
  public void unbind(T target) {
    target.mRiv = null;
    target.mTvTitle = null;
    target.mTvState = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvWeixin = null;
    target.mTvQq = null;
    target.mTvOutDate = null;
    target.mTvSetMeal = null;
    target.mTvRemarks = null;
    target.mTvOrderId = null;
    target.mTvPrice = null;
    target.mTvDays = null;
    target.mTvTotalPrice = null;
    target.mTvHadPay = null;
    target.mLlCall = null;
    target.mBtnCancelService = null;
    target.mTvPeopleNum = null;
  }
}
