/*
 * Attaches an email row's title and date views to its holder. bind finds each required view by id
 * and stores it in emailTitle and emailDate, and unbind sets both fields back to null.
 */
package com.lanletix.android.inboxdollars.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class EmailsAdapter$ContentItemViewHolder$$ViewBinder<T extends EmailsAdapter.ContentItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error that is reported when the view is
    // missing.
    view = finder.findRequiredView(source, R.id.list_item_email_txt_title, "field 'emailTitle'");
    target.emailTitle = finder.castView(view, R.id.list_item_email_txt_title, "field 'emailTitle'");
    view = finder.findRequiredView(source, R.id.list_item_email_txt_date, "field 'emailDate'");
    target.emailDate = finder.castView(view, R.id.list_item_email_txt_date, "field 'emailDate'");
  }

  @Override
  public void unbind(T target) {
    target.emailTitle = null;
    target.emailDate = null;
  }
}
