/*
 * Binds the title TextView of HeaderViewHolder: bind looks up R.id.title in the source and stores
 * it in mTitle, and unbind sets mTitle back to null.
 */
package com.lanletix.android.inboxdollars.adapters.base.creators;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class ScreenDescriptorsHeaderVHCreator$HeaderViewHolder$$ViewBinder<T extends ScreenDescriptorsHeaderVHCreator.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
  }
}
