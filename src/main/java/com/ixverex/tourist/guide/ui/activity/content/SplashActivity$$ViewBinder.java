/*
 * Binds SplashActivity's view fields from its layout. bind looks up each of three ids as a
 * required view, casts it to the field's type and assigns it to the target. unbind sets the same
 * fields back to null.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView fails when the id is absent, and its
    // description string names the field in that error; castView then converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.splash_root, "field 'mSplashRoot'");
    target.mSplashRoot = finder.castView(view, R.id.splash_root, "field 'mSplashRoot'");
    view = finder.findRequiredView(source, R.id.splash_tv_jump, "field 'mTvJump'");
    target.mTvJump = finder.castView(view, R.id.splash_tv_jump, "field 'mTvJump'");
    view = finder.findRequiredView(source, R.id.image_photo, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.image_photo, "field 'mImageView'");
  }

  @Override public void unbind(T target) {
    target.mSplashRoot = null;
    target.mTvJump = null;
    target.mImageView = null;
  }
}
