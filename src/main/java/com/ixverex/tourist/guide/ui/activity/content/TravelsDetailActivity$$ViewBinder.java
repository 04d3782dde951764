/*
 * Binds TravelsDetailActivity's four TextView fields (title, date, view count and content) from
 * its layout. bind finds each id as a required view, casts it and stores it on the target. unbind
 * clears the fields to null.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;

public class TravelsDetailActivity$$ViewBinder<T extends TravelsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string passed with each id names the field in the error raised when that view is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.travels_detail_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.travels_detail_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.travels_detail_tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.travels_detail_tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.travels_detail_tv_preview, "field 'mTvPreview'");
    target.mTvPreview = finder.castView(view, R.id.travels_detail_tv_preview, "field 'mTvPreview'");
    view = finder.findRequiredView(source, R.id.travels_detail_tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.travels_detail_tv_content, "field 'mTvContent'");
  }

  /**
   * Nulling the fields drops the activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvDate = null;
    target.mTvPreview = null;
    target.mTvContent = null;
  }
}
