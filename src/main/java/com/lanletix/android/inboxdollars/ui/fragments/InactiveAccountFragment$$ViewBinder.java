/*
 * Looks up the two TextViews by id in the given source and assigns them to the
 * InactiveAccountFragment's fields; findRequiredView fails if either id is missing, so both are
 * set once bind returns.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class InactiveAccountFragment$$ViewBinder<T extends InactiveAccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'");
    target.txtContent = (TextView) finder.castView(view, R.id.txt_content, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.txt_bottom, "field 'txtBottom'");
    target.txtBottom = (TextView) finder.castView(view, R.id.txt_bottom, "field 'txtBottom'");
  }

  /**
   * Clears both view fields so the fragment keeps no reference to views that have been torn down.
   */
  @Override public void unbind(T target) {
    target.txtContent = null;
    target.txtBottom = null;
  }
}
