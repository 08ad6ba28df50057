/*
 * Binds the main container view into the fragment's mContainer; the field is a plain View, so no
 * cast is needed, and unbind nulls it.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class ExampleFragment$$ViewBinder<T extends ExampleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_container, "field 'mContainer'");
    target.mContainer = view;
  }

  @Override public void unbind(T target) {
    target.mContainer = null;
  }
}
