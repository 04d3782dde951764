/*
 * Binds the nine scenic-detail views into ScenicDetailActivity's fields and routes clicks on the
 * "more pictures" text to the activity's onClick. bind looks up each id with findRequiredView,
 * which throws if the view is missing, and casts it to the field's type. unbind later nulls the
 * same fields.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixverex.tourist.guide.R;

public class ScenicDetailActivity$$ViewBinder<T extends ScenicDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, because this one view supplies the
    // field value and also receives the click listener.
    view = finder.findRequiredView(source, R.id.scenic_detail_tv_morepic, "field 'mTvMorepic' and method 'onClick'");
    target.mTvMorepic = finder.castView(view, R.id.scenic_detail_tv_morepic, "field 'mTvMorepic'");
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the next
    // posted message, so a fast double tap reaches target.onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.scenic_detail_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.scenic_detail_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.scenic_detail_iv_first, "field 'mIvFirst'");
    target.mIvFirst = finder.castView(view, R.id.scenic_detail_iv_first, "field 'mIvFirst'");
    view = finder.findRequiredView(source, R.id.scenic_detail_tv_free, "field 'mTvFree'");
    target.mTvFree = finder.castView(view, R.id.scenic_detail_tv_free, "field 'mTvFree'");
    view = finder.findRequiredView(source, R.id.scenic_detail_raBar, "field 'mRaBar'");
    target.mRaBar = finder.castView(view, R.id.scenic_detail_raBar, "field 'mRaBar'");
    view = finder.findRequiredView(source, R.id.scenic_detail_tv_point, "field 'mTvPoint'");
    target.mTvPoint = finder.castView(view, R.id.scenic_detail_tv_point, "field 'mTvPoint'");
    view = finder.findRequiredView(source, R.id.scenic_detail_tv_openTime, "field 'mTvOpenTime'");
    target.mTvOpenTime = finder.castView(view, R.id.scenic_detail_tv_openTime, "field 'mTvOpenTime'");
    view = finder.findRequiredView(source, R.id.scenic_detail_tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.scenic_detail_tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.scenic_detail_tv_introduce, "field 'mTvIntroduce'");
    target.mTvIntroduce = finder.castView(view, R.id.scenic_detail_tv_introduce, "field 'mTvIntroduce'");
  }

  /**
   * Only the fields are cleared here; the click listener set in bind stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.mTvMorepic = null;
    target.mTvTitle = null;
    target.mIvFirst = null;
    target.mTvFree = null;
    target.mRaBar = null;
    target.mTvPoint = null;
    target.mTvOpenTime = null;
    target.mTvAddress = null;
    target.mTvIntroduce = null;
  }
}
