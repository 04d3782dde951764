/*
 * Binds the seven view fields of the travel-note publish screen to the views in its layout, and
 * clears them again. bind must run before any of these fields is read. unbind puts every field
 * back to null so the activity stops holding references to the views.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.view.View;

import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;

public class PublishTravelsActivity$$ViewBinder<T extends PublishTravelsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView looks the view up by id in source and castView casts it to
   * the field's declared type. The quoted text names that field in the error raised when the view
   * is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.travels_et_content, "field 'mEtWritteTravel'");
    target.mEtWritteTravel = finder.castView(view, R.id.travels_et_content, "field 'mEtWritteTravel'");
    view = finder.findRequiredView(source, R.id.travels_et_title, "field 'mEtWritteTitle'");
    target.mEtWritteTitle = finder.castView(view, R.id.travels_et_title, "field 'mEtWritteTitle'");
    view = finder.findRequiredView(source, R.id.travels_iv_addPicture, "field 'mIvPicContent'");
    target.mIvPicContent = finder.castView(view, R.id.travels_iv_addPicture, "field 'mIvPicContent'");
    view = finder.findRequiredView(source, R.id.travels_iv_takePicture, "field 'mIvPicCamera'");
    target.mIvPicCamera = finder.castView(view, R.id.travels_iv_takePicture, "field 'mIvPicCamera'");
    view = finder.findRequiredView(source, R.id.travels_tv_commit, "field 'mTvCommit'");
    target.mTvCommit = finder.castView(view, R.id.travels_tv_commit, "field 'mTvCommit'");
    view = finder.findRequiredView(source, R.id.travels_ll_link_scenic, "field 'mLlLinkScenic'");
    target.mLlLinkScenic = finder.castView(view, R.id.travels_ll_link_scenic, "field 'mLlLinkScenic'");
    view = finder.findRequiredView(source, R.id.travels_publish_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.travels_publish_recycler_view, "field 'mRecyclerView'");
  }

  /**
   * Sets back to null the same seven fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mEtWritteTravel = null;
    target.mEtWritteTitle = null;
    target.mIvPicContent = null;
    target.mIvPicCamera = null;
    target.mTvCommit = null;
    target.mLlLinkScenic = null;
    target.mRecyclerView = null;
  }
}
