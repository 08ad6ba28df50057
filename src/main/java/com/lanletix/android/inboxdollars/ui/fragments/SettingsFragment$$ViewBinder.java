/*
 * Finds the required RecyclerView with id list in the source and assigns it to rvList; unbind sets
 * it back to null.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class SettingsFragment$$ViewBinder<T extends SettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'rvList'");
    target.rvList = (RecyclerView) finder.castView(view, R.id.list, "field 'rvList'");
  }

  @Override public void unbind(T target) {
    target.rvList = null;
  }
}
