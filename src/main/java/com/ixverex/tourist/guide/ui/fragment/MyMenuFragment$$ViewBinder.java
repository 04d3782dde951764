/*
 * Generated ButterKnife binder for MyMenuFragment. bind finds each menu view by id in source,
 * casts it into the matching target field and, for the avatar, the five row layouts and the
 * password row, attaches a debouncing listener that forwards to target.onClick. unbind nulls the
 * same thirteen fields again.
 */
package com.ixverex.tourist.guide.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.views.CircleImageView;

/**
 * Generic over T so the one binder also serves any subclass of MyMenuFragment.
 */
public class MyMenuFragment$$ViewBinder<T extends com.ixverex.tourist.guide.ui.fragment.MyMenuFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must come right after the
    // findRequiredView it belongs to, or the listener lands on the wrong view.
    View view;
    // findRequiredView fails if the id is missing from source. The quoted description names the
    // field and method, so that failure message says what could not be bound.
    view = finder.findRequiredView(source, R.id.menu_riv_pic, "field 'mRivPic' and method 'onClick'");
    target.mRivPic = finder.castView(view, R.id.menu_riv_pic, "field 'mRivPic'");
    // The debouncing base class swallows rapid repeat taps, so a double tap on the avatar starts
    // its screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Every listener here forwards to the same onClick, which tells the views apart by their
        // id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.menu_tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.menu_ll_guide_verify, "field 'mLlGuideVerify' and method 'onClick'");
    target.mLlGuideVerify = finder.castView(view, R.id.menu_ll_guide_verify, "field 'mLlGuideVerify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_ll_service_state, "field 'mLlServiceState' and method 'onClick'");
    target.mLlServiceState = finder.castView(view, R.id.menu_ll_service_state, "field 'mLlServiceState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_ll_tourist_comment, "field 'mLlTouristComment' and method 'onClick'");
    target.mLlTouristComment = finder.castView(view, R.id.menu_ll_tourist_comment, "field 'mLlTouristComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_ll_clear_cache, "field 'mLlClearCache' and method 'onClick'");
    target.mLlClearCache = finder.castView(view, R.id.menu_ll_clear_cache, "field 'mLlClearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_ll_about_us, "field 'mLlAboutUs' and method 'onClick'");
    target.mLlAboutUs = finder.castView(view, R.id.menu_ll_about_us, "field 'mLlAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_tv_preview_count, "field 'mTvPreviewCount'");
    target.mTvPreviewCount = finder.castView(view, R.id.menu_tv_preview_count, "field 'mTvPreviewCount'");
    view = finder.findRequiredView(source, R.id.menu_tv_good_count, "field 'mTvGoodCount'");
    target.mTvGoodCount = finder.castView(view, R.id.menu_tv_good_count, "field 'mTvGoodCount'");
    view = finder.findRequiredView(source, R.id.menu_tv_comment_count, "field 'mTvCommentCount'");
    target.mTvCommentCount = finder.castView(view, R.id.menu_tv_comment_count, "field 'mTvCommentCount'");
    view = finder.findRequiredView(source, R.id.menu_tv_service_status, "field 'mTvServiceStatus'");
    target.mTvServiceStatus = finder.castView(view, R.id.menu_tv_service_status, "field 'mTvServiceStatus'");
    view = finder.findRequiredView(source, R.id.menu_tv_verify, "field 'mTvVerify'");
    target.mTvVerify = finder.castView(view, R.id.menu_tv_verify, "field 'mTvVerify'");
    view = finder.findRequiredView(source, R.id.menu_tv_cache_size, "field 'mTvCacheSize'");
    target.mTvCacheSize = finder.castView(view, R.id.menu_tv_cache_size, "field 'mTvCacheSize'");
    // This id gets a listener but no field, because the fragment declares none for it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.user_msg_ll_modify_paw, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind. The listeners stay on the views, and the fragment's
    // late network callbacks check these fields for null before touching them.
    target.mRivPic = null;
    target.mTvName = null;
    target.mLlGuideVerify = null;
    target.mLlServiceState = null;
    target.mLlTouristComment = null;
    target.mLlClearCache = null;
    target.mLlAboutUs = null;
    target.mTvPreviewCount = null;
    target.mTvGoodCount = null;
    target.mTvCommentCount = null;
    target.mTvServiceStatus = null;
    target.mTvVerify = null;
    target.mTvCacheSize = null;
  }
}
