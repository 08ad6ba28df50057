/*
 * Connects one account row's button to its holder. bind looks up the required view, stores it in
 * btnContinueFrom and routes its clicks to onActiveSessionSelected, and unbind clears the field so
 * the holder no longer references the view.
 */
package com.lanletix.android.inboxdollars.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class AvailableAccountsAdapter$AccountViewHolder$$ViewBinder<T extends AvailableAccountsAdapter.AccountViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_continue_from, "field 'btnContinueFrom' and method 'onActiveSessionSelected'");
    target.btnContinueFrom = finder.castView(view, R.id.btn_continue_from, "field 'btnContinueFrom'");
    // Clicks go through a debouncing listener, so a quick burst of taps produces one selection
    // callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onActiveSessionSelected();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnContinueFrom = null;
  }
}
