/*
 * Binds the header, footer and logout button of the unsupported-country screen, and routes taps on
 * the button to the activity's logout method. Each view is found by id in source and cast to its
 * field type. The click goes through a debouncing listener, which suppresses rapid repeat taps.
 */
package com.lanletix.android.inboxdollars.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class ForeignCountryActivity$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.activities.ForeignCountryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_foreign_header, "field 'mHeaderText'");
    target.mHeaderText = finder.castView(view, R.id.tv_foreign_header, "field 'mHeaderText'");
    view = finder.findRequiredView(source, R.id.tv_foreign_footer, "field 'mFooterText'");
    target.mFooterText = finder.castView(view, R.id.tv_foreign_footer, "field 'mFooterText'");
    // The same lookup serves both the field and the click binding, so the quoted description names
    // both.
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'logout'");
    target.mBtnLogout = finder.castView(view, R.id.btn_logout, "field 'mBtnLogout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.logout();
        }
      });
  }

  /**
   * Nulls every field that bind assigned, so the activity no longer references those views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mHeaderText = null;
    target.mFooterText = null;
    target.mBtnLogout = null;
  }
}
