/*
 * Binds the sign-up screen's five views to the fragment's fields through ButterKnife. bind looks
 * up each required view by id in the source and casts it to its field's type. unbind clears the
 * same fields so the fragment no longer refers to those views.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoEditText;

public class SignUpFragment$$ViewBinder<T extends SignUpFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when the id is absent from the
   * layout, and castView reports that description when the view has another type, so ids and field
   * types must match the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_email_address, "field 'mEtEmailAddress'");
    target.mEtEmailAddress = (RobotoEditText) finder.castView(view, R.id.et_email_address, "field 'mEtEmailAddress'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = (RobotoEditText) finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.et_confirm_password, "field 'mEtConfPass'");
    target.mEtConfPass = (RobotoEditText) finder.castView(view, R.id.et_confirm_password, "field 'mEtConfPass'");
    view = finder.findRequiredView(source, R.id.btn_sign_me_up, "field 'mBtnSignMeUp'");
    target.mBtnSignMeUp = (Button) finder.castView(view, R.id.btn_sign_me_up, "field 'mBtnSignMeUp'");
    view = finder.findRequiredView(source, R.id.tv_signup_legal, "field 'mTvSignupLegal'");
    target.mTvSignupLegal = (TextView) finder.castView(view, R.id.tv_signup_legal, "field 'mTvSignupLegal'");
  }

  /**
   * Clears exactly the fields set in bind, so a field added there needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mEtEmailAddress = null;
    target.mEtPassword = null;
    target.mEtConfPass = null;
    target.mBtnSignMeUp = null;
    target.mTvSignupLegal = null;
  }
}
