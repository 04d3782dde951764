/*
 * Attaches each view field of the target activity to the view found under its layout id in the
 * source, and clears those fields again on unbind. bind looks up every id with findRequiredView,
 * which carries a field description for its error message, then casts the result to the field's
 * declared type. unbind nulls the same nine fields so the target no longer holds the views.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.views.RoundImageView;

public class UserMsgActivity$$ViewBinder<T extends UserMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch holder for each lookup; the cast that follows assigns the typed field.
    View view;
    view = finder.findRequiredView(source, R.id.user_msg_ll_header, "field 'mLlHeader'");
    target.mLlHeader = finder.castView(view, R.id.user_msg_ll_header, "field 'mLlHeader'");
    view = finder.findRequiredView(source, R.id.user_msg_ll_modify_paw, "field 'mLlModifyPaw'");
    target.mLlModifyPaw = finder.castView(view, R.id.user_msg_ll_modify_paw, "field 'mLlModifyPaw'");
    view = finder.findRequiredView(source, R.id.user_msg_riv_header, "field 'mRivHeader'");
    target.mRivHeader = finder.castView(view, R.id.user_msg_riv_header, "field 'mRivHeader'");
    view = finder.findRequiredView(source, R.id.user_msg_btn_cancel, "field 'mBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.user_msg_btn_cancel, "field 'mBtnCancel'");
    view = finder.findRequiredView(source, R.id.user_msg_tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.user_msg_tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.user_msg_tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.user_msg_tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.user_msg_tv_city, "field 'mTvCity'");
    target.mTvCity = finder.castView(view, R.id.user_msg_tv_city, "field 'mTvCity'");
    // The bind row and its label use ids without the user_msg_ prefix but go through the same
    // required lookup, so a missing view still fails here.
    view = finder.findRequiredView(source, R.id.ll_user_msg_bindwx, "field 'mLlUserMsgBindWx'");
    target.mLlUserMsgBindWx = finder.castView(view, R.id.ll_user_msg_bindwx, "field 'mLlUserMsgBindWx'");
    view = finder.findRequiredView(source, R.id.tv_bind_txt, "field 'mTvBindTxt'");
    target.mTvBindTxt = finder.castView(view, R.id.tv_bind_txt, "field 'mTvBindTxt'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned; the target must not touch these views after unbind.
    target.mLlHeader = null;
    target.mLlModifyPaw = null;
    target.mRivHeader = null;
    target.mBtnCancel = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvCity = null;
    target.mLlUserMsgBindWx = null;
    target.mTvBindTxt = null;
  }
}
