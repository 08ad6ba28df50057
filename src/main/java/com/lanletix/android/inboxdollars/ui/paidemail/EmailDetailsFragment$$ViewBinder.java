/*
 * Connects EmailDetailsFragment's fields and back button to views in its layout by id. bind looks
 * up each view as required, so a missing id fails there with the quoted field description. unbind
 * clears the two view fields but leaves the click listener set.
 */
package com.lanletix.android.inboxdollars.ui.paidemail;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class EmailDetailsFragment$$ViewBinder<T extends EmailDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.email_detail_web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.email_detail_web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.checklist_congratulations, "field 'mChecklistCongratulations'");
    target.mChecklistCongratulations = view;
    view = finder.findRequiredView(source, R.id.btn_back_to_list, "method 'onBackToListClicked'");
    // The debouncing listener drops a click that follows too closely on one already handled, so a
    // double tap runs onBackToListClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToListClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing these lets the old views be released after the fragment's view goes away.
    target.mWebView = null;
    target.mChecklistCongratulations = null;
  }
}
