/*
 * Binds the single content text view of the deleted-account layout into the fragment, failing with
 * the quoted description if it is missing, and nulls it on unbind.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class DeletedAccountFragment$$ViewBinder<T extends DeletedAccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txt_content, "field 'txtContent'");
  }

  @Override public void unbind(T target) {
    target.txtContent = null;
  }
}
