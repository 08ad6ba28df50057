/*
 * Wires the fragment's views and one click handler: bind looks up the web view, checklist banner
 * and header from the source and assigns them to the fragment, then routes taps on the
 * back-to-list button to onBackToListClicked.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class WebViewFragment$$ViewBinder<T extends WebViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
      // Each findRequiredView call fails if the id is absent, and the quoted text names the field
      // or method in that error; castView gives the WebView type.
      target.webView = finder.castView(finder.<View>findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'");
      target.mChecklistCongratulations = finder.findRequiredView(source, R.id.checklist_congratulations, "field 'mChecklistCongratulations'");
      target.header = finder.findRequiredView(source, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.btn_back_to_list, "method 'onBackToListClicked'");
    // The debouncing listener ignores rapid repeat taps, so a burst of taps runs one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToListClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three fields are cleared; the button keeps its listener.
    target.webView = null;
    target.mChecklistCongratulations = null;
    target.header = null;
  }
}
