/*
 * Binds GuideVerifyActivity's header text, failure-reason text and recommit button from a source
 * by id into the target's fields. Only the recommit button gets a click listener, a debounced one
 * that calls the target's onClick so rapid repeat taps are dropped; unbind nulls all three fields.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixverex.tourist.guide.R;

public class GuideVerifyActivity$$ViewBinder<T extends GuideVerifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide_verify_tv_head, "field 'mTvHead'");
    target.mTvHead = finder.castView(view, R.id.guide_verify_tv_head, "field 'mTvHead'");
    view = finder.findRequiredView(source, R.id.guide_verify_tv_failed, "field 'mTvFailed'");
    target.mTvFailed = finder.castView(view, R.id.guide_verify_tv_failed, "field 'mTvFailed'");
    view = finder.findRequiredView(source, R.id.guide_verify_btn_recommit, "field 'mBtnRecommit' and method 'onClick'");
    target.mBtnRecommit = finder.castView(view, R.id.guide_verify_btn_recommit, "field 'mBtnRecommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvHead = null;
    target.mTvFailed = null;
    target.mBtnRecommit = null;
  }
}
