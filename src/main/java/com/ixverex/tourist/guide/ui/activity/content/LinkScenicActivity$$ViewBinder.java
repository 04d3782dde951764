/*
 * Binds LinkScenicActivity's views from its layout into the activity's fields and sends clicks on
 * the clear icon, the search text and the confirm text to the activity's single onClick, which
 * switches on the view id. bind must run before any of those fields are read. unbind nulls each
 * field that bind set, so the activity no longer holds the views.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixverex.tourist.guide.R;

public class LinkScenicActivity$$ViewBinder<T extends LinkScenicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // a layout missing any of these ids breaks binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.search_et_msg, "field 'mEtMsg'");
    target.mEtMsg = finder.castView(view, R.id.search_et_msg, "field 'mEtMsg'");
    view = finder.findRequiredView(source, R.id.search_iv_clear, "field 'mIvClear' and method 'onClick'");
    target.mIvClear = finder.castView(view, R.id.search_iv_clear, "field 'mIvClear'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on clear,
    // search or confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = finder.castView(view, R.id.search_tv_search, "field 'mTvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.link_scenic_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.link_scenic_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.link_scenic_sel_recycler_view, "field 'mSelRecyclerView'");
    target.mSelRecyclerView = finder.castView(view, R.id.link_scenic_sel_recycler_view, "field 'mSelRecyclerView'");
    view = finder.findRequiredView(source, R.id.link_scenic_tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = finder.castView(view, R.id.link_scenic_tv_confirm, "field 'mTvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the six fields that bind assigned; the click listeners stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mEtMsg = null;
    target.mIvClear = null;
    target.mTvSearch = null;
    target.mRecyclerView = null;
    target.mSelRecyclerView = null;
    target.mTvConfirm = null;
  }
}
