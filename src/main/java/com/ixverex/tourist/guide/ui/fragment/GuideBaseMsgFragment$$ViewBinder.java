/*
 * Fills the fragment's view fields from an inflated layout and clears them again. bind looks up
 * each view by id through the finder, which treats every one as required, then casts it to the
 * field's declared type and stores it on the target. unbind sets the same twelve fields back to
 * null, so the fragment holds no views once its layout is gone.
 */
package com.ixverex.tourist.guide.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;

public class GuideBaseMsgFragment$$ViewBinder<T extends GuideBaseMsgFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a field description, so a missing id fails with a message that names the
    // field. castView then converts the view to the field's declared type, here RecyclerView.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.guide_msg_rv_label, "field 'mRvLabel'");
    target.mRvLabel = finder.castView(view, R.id.guide_msg_rv_label, "field 'mRvLabel'");
    view = finder.findRequiredView(source, R.id.guide_msg_et_petName, "field 'mEtPetName'");
    target.mEtPetName = finder.castView(view, R.id.guide_msg_et_petName, "field 'mEtPetName'");
    view = finder.findRequiredView(source, R.id.guide_msg_et_homeTown, "field 'mEtHomeTown'");
    target.mEtHomeTown = finder.castView(view, R.id.guide_msg_et_homeTown, "field 'mEtHomeTown'");
    view = finder.findRequiredView(source, R.id.guide_msg_et_age, "field 'mEtAge'");
    target.mEtAge = finder.castView(view, R.id.guide_msg_et_age, "field 'mEtAge'");
    view = finder.findRequiredView(source, R.id.guide_msg_et_liveLife, "field 'mEtLiveLife'");
    target.mEtLiveLife = finder.castView(view, R.id.guide_msg_et_liveLife, "field 'mEtLiveLife'");
    view = finder.findRequiredView(source, R.id.guide_msg_et_language, "field 'mEtLanguage'");
    target.mEtLanguage = finder.castView(view, R.id.guide_msg_et_language, "field 'mEtLanguage'");
    view = finder.findRequiredView(source, R.id.guide_msg_et_ownDesc, "field 'mEtOwnDesc'");
    target.mEtOwnDesc = finder.castView(view, R.id.guide_msg_et_ownDesc, "field 'mEtOwnDesc'");
    view = finder.findRequiredView(source, R.id.guide_msg_et_specDesc, "field 'mEtSpecDesc'");
    target.mEtSpecDesc = finder.castView(view, R.id.guide_msg_et_specDesc, "field 'mEtSpecDesc'");
    view = finder.findRequiredView(source, R.id.guide_msg_iv_cover, "field 'mIvCover'");
    target.mIvCover = finder.castView(view, R.id.guide_msg_iv_cover, "field 'mIvCover'");
    view = finder.findRequiredView(source, R.id.guide_msg_btn_cover, "field 'mBtnCover'");
    target.mBtnCover = finder.castView(view, R.id.guide_msg_btn_cover, "field 'mBtnCover'");
    // The root field is declared as a plain View, so the found view is stored directly with no
    // cast.
    view = finder.findRequiredView(source, R.id.guide_msg_sl_root, "field 'mLlRoot'");
    target.mLlRoot = view;
  }

  @Override
  public void unbind(T target) {
    // Any access to these fields after unbind sees null. That is why the fragment's network
    // callback checks mEtPetName before it writes into the views.
    target.mRecyclerView = null;
    target.mRvLabel = null;
    target.mEtPetName = null;
    target.mEtHomeTown = null;
    target.mEtAge = null;
    target.mEtLiveLife = null;
    target.mEtLanguage = null;
    target.mEtOwnDesc = null;
    target.mEtSpecDesc = null;
    target.mIvCover = null;
    target.mBtnCover = null;
    target.mLlRoot = null;
  }
}
