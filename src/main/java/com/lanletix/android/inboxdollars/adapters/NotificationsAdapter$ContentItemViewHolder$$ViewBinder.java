/*
 * Connects a notification row's view holder to its layout views. bind looks up the toggle by id as
 * optional, so a layout without it leaves tbNotification null, looks up the text view as required,
 * and casts each view to its field's type; unbind clears both references.
 */
package com.lanletix.android.inboxdollars.adapters;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public class NotificationsAdapter$ContentItemViewHolder$$ViewBinder<T extends com.lanletix.android.inboxdollars.adapters.NotificationsAdapter.ContentItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tb_notification, null);
    target.tbNotification = finder.castView(view, R.id.tb_notification, "field 'tbNotification'");
    // findRequiredView throws an exception naming 'tvNotification' when this id is not in the row.
    view = finder.findRequiredView(source, R.id.tv_notification, "field 'tvNotification'");
    target.tvNotification = finder.castView(view, R.id.tv_notification, "field 'tvNotification'");
  }

  @Override public void unbind(T target) {
    target.tbNotification = null;
    target.tvNotification = null;
  }
}
