/*
 * Binds the fragment's message TextView. bind looks up the required view by id, casts it and
 * assigns it to txtMessage, and unbind sets that field back to null so the fragment stops holding
 * the view.
 */
package com.lanletix.android.inboxdollars.ui.playtime;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class PlaytimeFragment$$ViewBinder<T extends PlaytimeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_message, "field 'txtMessage'");
    target.txtMessage = finder.castView(view, R.id.txt_message, "field 'txtMessage'");
  }

  @Override
  public void unbind(T target) {
    target.txtMessage = null;
  }
}
