/*
 * Wires the three text views of a balance detail row into a ContentItemViewHolder, and clears them
 * again on unbind.
 */
package com.lanletix.android.inboxdollars.ui.earnings;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public class BalanceCategoryAdapter$ContentItemViewHolder$$ViewBinder<T extends BalanceCategoryAdapter.ContentItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is absent from the row
    // layout, and castView fails the same way if the view has another type, so the layout and
    // these ids must match.
    view = (View) finder.findRequiredView(source, R.id.list_item_balance_txt_title, "field 'tvTitle'");
    target.tvTitle = (RobotoTextView) finder.castView(view, R.id.list_item_balance_txt_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.list_item_balance_txt_date, "field 'tvDate'");
    target.tvDate = (RobotoTextView) finder.castView(view, R.id.list_item_balance_txt_date, "field 'tvDate'");
    view = (View) finder.findRequiredView(source, R.id.list_item_balance_txt_amount, "field 'tvAmount'");
    target.tvAmount = (RobotoTextView) finder.castView(view, R.id.list_item_balance_txt_amount, "field 'tvAmount'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the holder drop its view references after unbinding.
    target.tvTitle = null;
    target.tvDate = null;
    target.tvAmount = null;
  }
}
