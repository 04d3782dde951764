/*
 * Connects CareerModifyActivity's bound fields to views in a source: bind looks up the career edit
 * box and the commit text view by id and casts each into the target's field; unbind clears both
 * fields so the target stops holding the views.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixverex.tourist.guide.R;

public class CareerModifyActivity$$ViewBinder<T extends CareerModifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.career_et_modify, "field 'mCareerEtModify'");
    target.mCareerEtModify = finder.castView(view, R.id.career_et_modify, "field 'mCareerEtModify'");
    view = finder.findRequiredView(source, R.id.career_tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = finder.castView(view, R.id.career_tv_commit, "field 'mTvCommit'");
    // The debounced listener drops rapid repeat taps, so a double tap does not start two career
    // updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mCareerEtModify = null;
    target.mTvCommit = null;
  }
}
