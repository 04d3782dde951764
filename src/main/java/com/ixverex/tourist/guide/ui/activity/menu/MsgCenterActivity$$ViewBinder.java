/*
 * Binds the message center's cancel text, list and pull-to-refresh container into
 * MsgCenterActivity by id, casting each view to its field type. Every lookup is required, so a
 * layout missing one of the ids makes bind fail with the field name in the message.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;

public class MsgCenterActivity$$ViewBinder<T extends MsgCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_center_tv_cancel, "field 'mMsgTvCancel'");
    target.mMsgTvCancel = finder.castView(view, R.id.msg_center_tv_cancel, "field 'mMsgTvCancel'");
    view = finder.findRequiredView(source, R.id.msg_center_recyclerview, "field 'mMsgCenterRecyclerview'");
    target.mMsgCenterRecyclerview = finder.castView(view, R.id.msg_center_recyclerview, "field 'mMsgCenterRecyclerview'");
    view = finder.findRequiredView(source, R.id.msg_center_refreshlayout, "field 'mMsgCenterRefreshlayout'");
    target.mMsgCenterRefreshlayout = finder.castView(view, R.id.msg_center_refreshlayout, "field 'mMsgCenterRefreshlayout'");
  }

  /**
   * Clears exactly the three fields that bind set, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mMsgTvCancel = null;
    target.mMsgCenterRecyclerview = null;
    target.mMsgCenterRefreshlayout = null;
  }
}
