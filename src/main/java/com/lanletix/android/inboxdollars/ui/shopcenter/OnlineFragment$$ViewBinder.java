/*
 * Connects OnlineFragment's four view fields to its inflated layout through ButterKnife. bind
 * looks up each id as a required view and casts it to the field's declared type, so the WebView,
 * the two store buttons and their radio group are all set before the fragment uses them. unbind
 * nulls the same four fields, so the fragment keeps no view references after teardown.
 */
package com.lanletix.android.inboxdollars.ui.shopcenter;

import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class OnlineFragment$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.shopcenter.OnlineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the id is absent from the layout, and the quoted field name
    // appears in that error; castView fails in the same way when the found view is not of the
    // field's type.
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.btn_popular, "field 'btnPopular'");
    target.btnPopular = finder.castView(view, R.id.btn_popular, "field 'btnPopular'");
    view = finder.findRequiredView(source, R.id.btn_all_stores, "field 'btnAllStores'");
    target.btnAllStores = finder.castView(view, R.id.btn_all_stores, "field 'btnAllStores'");
    view = finder.findRequiredView(source, R.id.tabs_stores, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs_stores, "field 'tabs'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.btnPopular = null;
    target.btnAllStores = null;
    target.tabs = null;
  }
}
