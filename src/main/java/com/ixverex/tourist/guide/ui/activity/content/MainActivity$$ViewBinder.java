package com.ixverex.tourist.guide.ui.activity.content;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
    target.mAppBarLayout = (AppBarLayout) finder.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'");
    view = (View) finder.findRequiredView(source, R.id.guide_rl_guide, "field 'mGuideRlGuide'");
    target.mGuideRlGuide = (RelativeLayout) finder.castView(view, R.id.guide_rl_guide, "field 'mGuideRlGuide'");
    view = (View) finder.findRequiredView(source, R.id.guide_rl_scenic, "field 'mGuideRlScenic'");
    target.mGuideRlScenic = (RelativeLayout) finder.castView(view, R.id.guide_rl_scenic, "field 'mGuideRlScenic'");
    view = (View) finder.findRequiredView(source, R.id.guide_rl_travels, "field 'mGuideRlTravels'");
    target.mGuideRlTravels = (RelativeLayout) finder.castView(view, R.id.guide_rl_travels, "field 'mGuideRlTravels'");
    view = (View) finder.findRequiredView(source, R.id.guide_rl_order, "field 'mGuideRlOrder'");
    target.mGuideRlOrder = (RelativeLayout) finder.castView(view, R.id.guide_rl_order, "field 'mGuideRlOrder'");
    view = (View) finder.findRequiredView(source, R.id.guide_rl_money, "field 'mGuideRlMoney'");
    target.mGuideRlMoney = (RelativeLayout) finder.castView(view, R.id.guide_rl_money, "field 'mGuideRlMoney'");
    view = (View) finder.findRequiredView(source, R.id.guide_rl_help, "field 'mGuideRlHelp'");
    target.mGuideRlHelp = (RelativeLayout) finder.castView(view, R.id.guide_rl_help, "field 'mGuideRlHelp'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mGuideRlGuide = null;
    target.mGuideRlScenic = null;
    target.mGuideRlTravels = null;
    target.mGuideRlOrder = null;
    target.mGuideRlMoney = null;
    target.mGuideRlHelp = null;
  }
}
