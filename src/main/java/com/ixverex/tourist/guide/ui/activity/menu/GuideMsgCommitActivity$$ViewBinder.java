/*
 * Attaches the views of GuideMsgCommitActivity's inflated layout to that activity's fields and
 * sends clicks on seven of them to the activity's single onClick(View) method. bind must run after
 * the activity's layout has been set, because every view is looked up by id in source. unbind
 * reverses the field assignments; it does not remove the click listeners from the views.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixverex.tourist.guide.R;

public class GuideMsgCommitActivity$$ViewBinder<T extends com.ixverex.tourist.guide.ui.activity.menu.GuideMsgCommitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_dropdown, "field 'mBtDropdown'");
    target.mBtDropdown = finder.castView(view, R.id.bt_dropdown, "field 'mBtDropdown'");
    view = finder.findRequiredView(source, R.id.verify_ll_card, "field 'mLlCardVerify' and method 'onClick'");
    target.mLlCardVerify = finder.castView(view, R.id.verify_ll_card, "field 'mLlCardVerify'");
    // DebouncingOnClickListener drops further clicks that arrive before its earlier click has
    // finished, across every view that uses this listener type, so a fast double tap reaches
    // onClick only once. The same forwarding is repeated for each view that the activity lists in
    // its @OnClick annotation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.verify_tv_card, "field 'mTvVerifyCard'");
    target.mTvVerifyCard = finder.castView(view, R.id.verify_tv_card, "field 'mTvVerifyCard'");
    // A description that mentions "method 'onClick'" marks a view that also receives a click
    // listener right after its cast.
    view = finder.findRequiredView(source, R.id.msg_commit_tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = finder.castView(view, R.id.msg_commit_tv_commit, "field 'mTvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.msg_commit_tv_city, "field 'mTvCity'");
    target.mTvCity = finder.castView(view, R.id.msg_commit_tv_city, "field 'mTvCity'");
    view = finder.findRequiredView(source, R.id.msg_commit_btn_selcity, "field 'mVerifyBtnSelcity' and method 'onClick'");
    target.mVerifyBtnSelcity = finder.castView(view, R.id.msg_commit_btn_selcity, "field 'mVerifyBtnSelcity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.msg_commit_et_fullName, "field 'mEtFullName'");
    target.mEtFullName = finder.castView(view, R.id.msg_commit_et_fullName, "field 'mEtFullName'");
    view = finder.findRequiredView(source, R.id.msg_commit_rb_man, "field 'mRbMan'");
    target.mRbMan = finder.castView(view, R.id.msg_commit_rb_man, "field 'mRbMan'");
    view = finder.findRequiredView(source, R.id.msg_commit_rb_woman, "field 'mRbWoman'");
    target.mRbWoman = finder.castView(view, R.id.msg_commit_rb_woman, "field 'mRbWoman'");
    view = finder.findRequiredView(source, R.id.msg_commit_rg_sex, "field 'mRgSex'");
    target.mRgSex = finder.castView(view, R.id.msg_commit_rg_sex, "field 'mRgSex'");
    view = finder.findRequiredView(source, R.id.msg_commit_et_work, "field 'mEtWork'");
    target.mEtWork = finder.castView(view, R.id.msg_commit_et_work, "field 'mEtWork'");
    view = finder.findRequiredView(source, R.id.tv_pre, "field 'mTvPre'");
    target.mTvPre = finder.castView(view, R.id.tv_pre, "field 'mTvPre'");
    view = finder.findRequiredView(source, R.id.msg_commit_et_cardNo, "field 'mEtCardNo'");
    target.mEtCardNo = finder.castView(view, R.id.msg_commit_et_cardNo, "field 'mEtCardNo'");
    view = finder.findRequiredView(source, R.id.msg_commit_iv_cardObverse, "field 'mIvCardObverse' and method 'onClick'");
    target.mIvCardObverse = finder.castView(view, R.id.msg_commit_iv_cardObverse, "field 'mIvCardObverse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.msg_commit_btn_uploadObverse, "field 'mBtnUploadObverse' and method 'onClick'");
    target.mBtnUploadObverse = finder.castView(view, R.id.msg_commit_btn_uploadObverse, "field 'mBtnUploadObverse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.msg_commit_iv_reverse, "field 'mIvReverse' and method 'onClick'");
    target.mIvReverse = finder.castView(view, R.id.msg_commit_iv_reverse, "field 'mIvReverse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.msg_commit_btn_uploadReverse, "field 'mBtnUploadReverse' and method 'onClick'");
    target.mBtnUploadReverse = finder.castView(view, R.id.msg_commit_btn_uploadReverse, "field 'mBtnUploadReverse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, so that the activity object no longer points at its views.
   * Views that were hidden or detached are not otherwise touched.
   */
  @Override
  public void unbind(T target) {
    target.mBtDropdown = null;
    target.mLlCardVerify = null;
    target.mTvVerifyCard = null;
    target.mTvCommit = null;
    target.mTvCity = null;
    target.mVerifyBtnSelcity = null;
    target.mEtFullName = null;
    target.mRbMan = null;
    target.mRbWoman = null;
    target.mRgSex = null;
    target.mEtWork = null;
    target.mTvPre = null;
    target.mEtCardNo = null;
    target.mIvCardObverse = null;
    target.mBtnUploadObverse = null;
    target.mIvReverse = null;
    target.mBtnUploadReverse = null;
  }
}
