/*
 * Binds the paid-email detail screen from a source view: it sets the web view and congratulations
 * fields and attaches a click handler to the back-to-list button. unbind nulls the two fields. It
 * does not detach the button's listener.
 */
package com.lanletix.android.inboxdollars.ui.paidemail;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class PaidEmailDetailsFragment$$ViewBinder<T extends PaidEmailDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout. castView then casts the result to the field's type.
    view = finder.findRequiredView(source, R.id.email_detail_web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.email_detail_web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.checklist_congratulations, "field 'mChecklistCongratulations'");
    target.mChecklistCongratulations = view;
    view = finder.findRequiredView(source, R.id.btn_back_to_list, "method 'onBackToListClicked'");
    // The debouncing listener drops rapid repeat clicks, so onBackToListClicked runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToListClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
    target.mChecklistCongratulations = null;
  }
}
