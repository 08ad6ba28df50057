/*
 * Binds the title, description, icon and legal-terms views of the location prompt, and attaches a
 * debounced click handler to the OK button that calls onOkClicked. The OK button has no field, so
 * it is looked up only to set the listener. unbind clears the four fields that bind assigned.
 */
package com.lanletix.android.inboxdollars.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class LocationPromptActivity$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.activities.LocationPromptActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.txt_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.txt_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.txt_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.txt_legal_terms, "field 'tvLegalTerms'");
    target.tvLegalTerms = finder.castView(view, R.id.txt_legal_terms, "field 'tvLegalTerms'");
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onOkClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onOkClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvDescription = null;
    target.ivIcon = null;
    target.tvLegalTerms = null;
  }
}
