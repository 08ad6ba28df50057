/*
 * Connects a sweeps row's view holder to its layout. bind looks up the category and amount text
 * views by id as required, so a missing id raises an exception naming the field, and casts each
 * view to its field's type; unbind clears both fields.
 */
package com.lanletix.android.inboxdollars.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public class SecondSweepsAdapter$ContentItemViewHolder$$ViewBinder<T extends com.lanletix.android.inboxdollars.adapters.SecondSweepsAdapter.ContentItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sweep_category, "field 'tvSweepsCategory'");
    target.tvSweepsCategory = finder.castView(view, R.id.tv_sweep_category, "field 'tvSweepsCategory'");
    view = finder.findRequiredView(source, R.id.tv_sweeps, "field 'tvSweeps'");
    target.tvSweeps = finder.castView(view, R.id.tv_sweeps, "field 'tvSweeps'");
  }

  @Override public void unbind(T target) {
    target.tvSweepsCategory = null;
    target.tvSweeps = null;
  }
}
