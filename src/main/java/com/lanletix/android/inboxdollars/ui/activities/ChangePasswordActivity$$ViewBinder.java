/*
 * Wires the four views of the password-change screen into the activity's fields and clears them
 * again. bind looks up each view by its resource id in source, reporting an error that names the
 * quoted field if the id is missing. It then casts the view to the field's declared type. unbind
 * nulls the same fields so the activity stops referencing the views.
 */
package com.lanletix.android.inboxdollars.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class ChangePasswordActivity$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.activities.ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profile_edt_current_password, "field 'mEdtCurrentPassword'");
    target.mEdtCurrentPassword = finder.castView(view, R.id.profile_edt_current_password, "field 'mEdtCurrentPassword'");
    view = finder.findRequiredView(source, R.id.profile_edt_new_password, "field 'mEdtNewPassword'");
    target.mEdtNewPassword = finder.castView(view, R.id.profile_edt_new_password, "field 'mEdtNewPassword'");
    view = finder.findRequiredView(source, R.id.profile_edt_confirm_password, "field 'mEdtConfirmPassword'");
    target.mEdtConfirmPassword = finder.castView(view, R.id.profile_edt_confirm_password, "field 'mEdtConfirmPassword'");
    view = finder.findRequiredView(source, R.id.profile_btn_change_password, "field 'mBtnChangePass'");
    target.mBtnChangePass = finder.castView(view, R.id.profile_btn_change_password, "field 'mBtnChangePass'");
  }

  /**
   * Must mirror bind: every field assigned there is cleared here, so a field added to bind needs
   * its null assignment added as well.
   */
  @Override public void unbind(T target) {
    target.mEdtCurrentPassword = null;
    target.mEdtNewPassword = null;
    target.mEdtConfirmPassword = null;
    target.mBtnChangePass = null;
  }
}
