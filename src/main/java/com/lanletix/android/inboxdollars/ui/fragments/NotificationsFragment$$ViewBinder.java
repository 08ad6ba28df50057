/*
 * Assigns the fragment's notifications RecyclerView from the source in bind, failing if the id is
 * absent, and nulls it in unbind so the fragment drops the view.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class NotificationsFragment$$ViewBinder<T extends NotificationsFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.notifications_list, "field 'notificationsList'");
        target.notificationsList = finder.castView(view, R.id.notifications_list, "field 'notificationsList'");
    }

    @Override public void unbind(T target) {
        target.notificationsList = null;
    }
}
