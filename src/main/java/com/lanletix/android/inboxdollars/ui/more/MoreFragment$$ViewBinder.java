/*
 * Binds MoreFragment's rvList to the view with id list when bind runs, throwing if source has no
 * such view, and sets the field back to null in unbind.
 */
package com.lanletix.android.inboxdollars.ui.more;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class MoreFragment$$ViewBinder<T extends MoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.list, "field 'rvList'");
  }

  @Override
  public void unbind(T target) {
    target.rvList = null;
  }
}
