/*
 * Binds the cleaned-account layout's two text views into the fragment and wires the sign-up button
 * to signUpWithNewAccount. unbind nulls only the two fields, because no field holds the button.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class CleanedAccountFragment$$ViewBinder<T extends CleanedAccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txt_content, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.txt_bottom, "field 'txtBottom'");
    target.txtBottom = finder.castView(view, R.id.txt_bottom, "field 'txtBottom'");
    view = finder.findRequiredView(source, R.id.btn_signup_new, "method 'signUpWithNewAccount'");
    // DebouncingOnClickListener turns itself off on a click until the main thread runs its
    // re-enable step, so taps that arrive before then are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.signUpWithNewAccount();
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtContent = null;
    target.txtBottom = null;
  }
}
