/*
 * Binds the locations screen's RecyclerView, progress view and empty-state view to the fragment's
 * list, progress and empty fields, and fails if any of these ids is missing. Only the list is
 * cast. unbind sets all three fields back to null.
 */
package com.lanletix.android.inboxdollars.ui.scansense;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class LocationsFragment$$ViewBinder<T extends LocationsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rw_locations, "field 'list'");
    target.list = finder.castView(view, R.id.rw_locations, "field 'list'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = view;
    view = finder.findRequiredView(source, R.id.txt_empty, "field 'empty'");
    target.empty = view;
  }

  @Override
  public void unbind(T target) {
    target.list = null;
    target.progress = null;
    target.empty = null;
  }
}
