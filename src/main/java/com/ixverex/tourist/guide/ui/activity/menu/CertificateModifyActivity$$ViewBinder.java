/*
 * Wires CertificateModifyActivity's four bound views from a source by id: the commit text view,
 * the upload button, the result text view and the certificate image, each cast into the matching
 * field of the target. No click listeners are attached here, so the activity sets its own; unbind
 * nulls all four fields so the target stops referencing the views.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;

public class CertificateModifyActivity$$ViewBinder<T extends CertificateModifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used for each id, so a layout lacking any of these views makes binding
    // fail instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.cartificate_tv_commit, "field 'mCartificateTvCommit'");
    target.mCartificateTvCommit = finder.castView(view, R.id.cartificate_tv_commit, "field 'mCartificateTvCommit'");
    view = finder.findRequiredView(source, R.id.cartificate_btn_upload, "field 'mCartificateBtnUpload'");
    target.mCartificateBtnUpload = finder.castView(view, R.id.cartificate_btn_upload, "field 'mCartificateBtnUpload'");
    view = finder.findRequiredView(source, R.id.cartificate_tv_result, "field 'mCartificateTvResult'");
    target.mCartificateTvResult = finder.castView(view, R.id.cartificate_tv_result, "field 'mCartificateTvResult'");
    view = finder.findRequiredView(source, R.id.cartificate_iv_certificate, "field 'mIvCertificate'");
    target.mIvCertificate = finder.castView(view, R.id.cartificate_iv_certificate, "field 'mIvCertificate'");
  }

  @Override
  public void unbind(T target) {
    target.mCartificateTvCommit = null;
    target.mCartificateBtnUpload = null;
    target.mCartificateTvResult = null;
    target.mIvCertificate = null;
  }
}
