/*
 * Connects a SharedSignInActivity to its inflated views. bind finds the accounts list and stores
 * it in rwAccounts, and routes taps on the "sign up with different" text to onSignUpWithDifferent.
 * unbind clears the stored list field.
 */
package com.lanletix.android.inboxdollars.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class SharedSignInActivity$$ViewBinder<T extends SharedSignInActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a layout without this id is reported against
    // rwAccounts.
    view = finder.findRequiredView(source, R.id.rw_available_accounts, "field 'rwAccounts'");
    target.rwAccounts = finder.castView(view, R.id.rw_available_accounts, "field 'rwAccounts'");
    view = finder.findRequiredView(source, R.id.tv_sign_up_different, "method 'onSignUpWithDifferent'");
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens the start screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSignUpWithDifferent();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rwAccounts = null;
  }
}
