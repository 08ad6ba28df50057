/*
 * Binds the send-instructions button and the email field of the password-reset screen by resource
 * id, casting each view to its field type. unbind nulls both fields so the activity stops
 * referencing the views.
 */
package com.lanletix.android.inboxdollars.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class ForgotPasswordActivity$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.activities.ForgotPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_send_instructions, "field 'mBtnSendInstr'");
    target.mBtnSendInstr = finder.castView(view, R.id.btn_send_instructions, "field 'mBtnSendInstr'");
    view = finder.findRequiredView(source, R.id.et_email_address, "field 'mEtEmail'");
    target.mEtEmail = finder.castView(view, R.id.et_email_address, "field 'mEtEmail'");
  }

  @Override public void unbind(T target) {
    target.mBtnSendInstr = null;
    target.mEtEmail = null;
  }
}
