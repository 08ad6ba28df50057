/*
 * Finds the view with id R.id.list_split_tests in the given source, casts it to ListView and
 * stores it in the fragment's lvSplitTest field; unbind sets that field back to null.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class SplitTestFragment$$ViewBinder<T extends SplitTestFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_split_tests, "field 'lvSplitTest'");
    target.lvSplitTest = (ListView) finder.castView(view, R.id.list_split_tests, "field 'lvSplitTest'");
  }

  @Override public void unbind(T target) {
    target.lvSplitTest = null;
  }
}
