/*
 * ButterKnife binder for AutoLoginActivity: bind looks up the continue button, the new-login link
 * and the welcome text in the source view and assigns them to the activity's fields, and unbind
 * sets those fields back to null.
 */
package com.lanletix.android.inboxdollars.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

@SuppressWarnings("ALL")
public class AutoLoginActivity$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.activities.AutoLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the id is absent, so the layout must contain
    // all three ids.
    view = finder.findRequiredView(source, R.id.btn_auto_login, "field 'btnContinueAs'");
    target.btnContinueAs = finder.castView(view, R.id.btn_auto_login, "field 'btnContinueAs'");
    view = finder.findRequiredView(source, R.id.tv_new_login, "field 'tvBtnNewLogin'");
    target.tvBtnNewLogin = finder.castView(view, R.id.tv_new_login, "field 'tvBtnNewLogin'");
    view = finder.findRequiredView(source, R.id.tv_welcome, "field 'tvWelcome'");
    target.tvWelcome = finder.castView(view, R.id.tv_welcome, "field 'tvWelcome'");
  }

  @Override public void unbind(T target) {
    target.btnContinueAs = null;
    target.tvBtnNewLogin = null;
    target.tvWelcome = null;
  }
}
