/*
 * Finds the travels list, edit label and refresh layout by id, assigns them to the activity and
 * nulls them again on unbind.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixverex.tourist.guide.R;

public class ManageTravelsActivity$$ViewBinder<T extends com.ixverex.tourist.guide.ui.activity.content.ManageTravelsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws when the id is missing, and the quoted text names the field in the error.
    view = finder.findRequiredView(source, R.id.travels_manage_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.travels_manage_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.travels_tv_edit, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = finder.castView(view, R.id.travels_tv_edit, "field 'mTvEdit'");
    // The debouncing listener ignores rapid repeat taps, then calls the activity's no-argument
    // onClick. unbind clears the field but does not remove this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.travels_refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.travels_refreshLayout, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mTvEdit = null;
    target.mRefreshLayout = null;
  }
}
