/*
 * Connects the four share buttons in a ReferFriendsView's active layout to its click methods. Each
 * view is found by id, and the call throws if that view is absent. Each listener is a
 * DebouncingOnClickListener, which drops rapid repeat clicks so a double tap does not open two
 * share screens.
 */
package com.lanletix.android.inboxdollars.ui.refer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class ReferFriendsView$$ViewBinder<T extends ReferFriendsView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error message that is raised when the button
    // cannot be found.
    view = finder.findRequiredView(source, R.id.btn_share_facebook, "method 'onFacebookClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onFacebookClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share_twitter, "method 'onTwitterClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onTwitterClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share_link, "method 'onLinkClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onLinkClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share_more, "method 'onMoreClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onMoreClicked();
      }
    });
  }

  /**
   * Nothing to clear, because bind stores no fields on the target and only sets listeners.
   */
  @Override public void unbind(T target) {
  }
}
