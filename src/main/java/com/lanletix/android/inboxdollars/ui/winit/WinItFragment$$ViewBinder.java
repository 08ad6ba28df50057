/*
 * Connects a WinItFragment to the views of its inflated layout. bind looks up each required view
 * by id in the source, casts it into the matching field of the target, and gives the redeem button
 * a debounced click listener that calls redeemWinItCode. unbind clears the same five fields so
 * that the fragment no longer holds the views.
 */
package com.lanletix.android.inboxdollars.ui.winit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class WinItFragment$$ViewBinder<T extends WinItFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_enter_wintit, "field 'etWinItCode'");
    target.etWinItCode = finder.castView(view, R.id.et_enter_wintit, "field 'etWinItCode'");
    view = finder.findRequiredView(source, R.id.txt_response_message, "field 'txtResponseMessage'");
    target.txtResponseMessage = finder.castView(view, R.id.txt_response_message, "field 'txtResponseMessage'");
    view = finder.findRequiredView(source, R.id.list_winit_faq, "field 'listFAQ'");
    target.listFAQ = finder.castView(view, R.id.list_winit_faq, "field 'listFAQ'");
    // The description names both the field and the click method, so an error about this id reports
    // both of its uses.
    view = finder.findRequiredView(source, R.id.btn_redeem, "field 'btnRedeem' and method 'redeemWinItCode'");
    target.btnRedeem = finder.castView(view, R.id.btn_redeem, "field 'btnRedeem'");
    // A debounced listener ignores rapid repeat taps, so one quick burst of clicks leads to a
    // single redeem request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.redeemWinItCode();
      }
    });
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    // The header field is a plain View, so the found view is stored without a cast step.
    target.header = view;
  }

  @Override public void unbind(T target) {
    target.etWinItCode = null;
    target.txtResponseMessage = null;
    target.listFAQ = null;
    target.btnRedeem = null;
    target.header = null;
  }
}
