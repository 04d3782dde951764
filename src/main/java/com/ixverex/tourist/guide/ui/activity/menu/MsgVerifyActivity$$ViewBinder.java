/*
 * Binds the verification screen's two clickable rows and six text views into MsgVerifyActivity.
 * The two rows are stored in their fields and given click listeners that forward to the target's
 * onClick, so the target's switch on view id decides what happens. The text views are only stored.
 * unbind nulls all eight fields but leaves the listeners on the views.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixverex.tourist.guide.R;

public class MsgVerifyActivity$$ViewBinder<T extends MsgVerifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_verify_ll_career, "field 'mLlCareer' and method 'onClick'");
    target.mLlCareer = finder.castView(view, R.id.msg_verify_ll_career, "field 'mLlCareer'");
    // The debouncing listener drops a tap that follows the previous one too closely, so a fast
    // double tap starts the next screen only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // p0 is the clicked row itself, so its id matches one of the cases in the target's
          // switch.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.msg_verify_ll_guide_certificate, "field 'mGuideCertificate' and method 'onClick'");
    target.mGuideCertificate = finder.castView(view, R.id.msg_verify_ll_guide_certificate, "field 'mGuideCertificate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The remaining six ids bind display-only text views that get no listener.
    view = finder.findRequiredView(source, R.id.msg_verify_tv_fullName, "field 'mTvFullName'");
    target.mTvFullName = finder.castView(view, R.id.msg_verify_tv_fullName, "field 'mTvFullName'");
    view = finder.findRequiredView(source, R.id.msg_verify_tv_cardType, "field 'mTvCardType'");
    target.mTvCardType = finder.castView(view, R.id.msg_verify_tv_cardType, "field 'mTvCardType'");
    view = finder.findRequiredView(source, R.id.msg_verify_tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.msg_verify_tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.msg_verify_tv_work, "field 'mTvWork'");
    target.mTvWork = finder.castView(view, R.id.msg_verify_tv_work, "field 'mTvWork'");
    view = finder.findRequiredView(source, R.id.msg_verify_tv_verifyState, "field 'mTvVerifyState'");
    target.mTvVerifyState = finder.castView(view, R.id.msg_verify_tv_verifyState, "field 'mTvVerifyState'");
    view = finder.findRequiredView(source, R.id.msg_verify_tv_cardNo, "field 'mTvCardNo'");
    target.mTvCardNo = finder.castView(view, R.id.msg_verify_tv_cardNo, "field 'mTvCardNo'");
  }

  @Override public void unbind(T target) {
    target.mLlCareer = null;
    target.mGuideCertificate = null;
    target.mTvFullName = null;
    target.mTvCardType = null;
    target.mTvPhone = null;
    target.mTvWork = null;
    target.mTvVerifyState = null;
    target.mTvCardNo = null;
  }
}
