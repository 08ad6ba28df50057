/*
 * Binds the five login-screen views into the matching fields of a LoginActivity target and clears
 * those fields again on unbind. Each lookup passes a field description that ButterKnife uses in
 * its error if the id is absent.
 */
package com.lanletix.android.inboxdollars.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class LoginActivity$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.activities.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is located first and then cast to the
    // field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.login_edt_email, "field 'mEtmail'");
    target.mEtmail = finder.castView(view, R.id.login_edt_email, "field 'mEtmail'");
    view = finder.findRequiredView(source, R.id.login_edt_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.login_edt_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.login_txt_forgot_pass, "field 'mTxtForgotPass'");
    target.mTxtForgotPass = finder.castView(view, R.id.login_txt_forgot_pass, "field 'mTxtForgotPass'");
    view = finder.findRequiredView(source, R.id.login_btn_login, "field 'mLoginButton'");
    target.mLoginButton = finder.castView(view, R.id.login_btn_login, "field 'mLoginButton'");
    view = finder.findRequiredView(source, R.id.tv_login_legal, "field 'mTvLoginLegal'");
    target.mTvLoginLegal = finder.castView(view, R.id.tv_login_legal, "field 'mTvLoginLegal'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the target's view references after teardown, and any later
    // access to them fails fast.
    target.mEtmail = null;
    target.mEtPassword = null;
    target.mTxtForgotPass = null;
    target.mLoginButton = null;
    target.mTvLoginLegal = null;
  }
}
