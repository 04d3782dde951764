/*
 * Generated ButterKnife binder for the comment gallery screen: bind looks up the pager, finish
 * button and delete control by id in the given source and assigns them to the activity's fields,
 * and unbind nulls the same three fields.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.views.ViewPagerFixed;

public class ComementGalleryActivity$$ViewBinder<T extends ComementGalleryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent rather than returning null, and the quoted
    // field name appears in that error.
    view = finder.findRequiredView(source, R.id.comment_gallery_viewpager, "field 'mViewPagerFixed'");
    target.mViewPagerFixed = finder.castView(view, R.id.comment_gallery_viewpager, "field 'mViewPagerFixed'");
    view = finder.findRequiredView(source, R.id.comment_gallery_btn_finish, "field 'mBtnFinish'");
    target.mBtnFinish = finder.castView(view, R.id.comment_gallery_btn_finish, "field 'mBtnFinish'");
    view = finder.findRequiredView(source, R.id.comment_gallery_btn_del, "field 'mCommentGalleryBtnDel'");
    target.mCommentGalleryBtnDel = finder.castView(view, R.id.comment_gallery_btn_del, "field 'mCommentGalleryBtnDel'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPagerFixed = null;
    target.mBtnFinish = null;
    target.mCommentGalleryBtnDel = null;
  }
}
