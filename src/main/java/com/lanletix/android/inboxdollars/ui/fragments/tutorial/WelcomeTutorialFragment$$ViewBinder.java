/*
 * Binds the welcome tutorial page's text view from the inflated layout into the fragment's
 * tvWelcome field, and clears it on unbind.
 */
package com.lanletix.android.inboxdollars.ui.fragments.tutorial;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class WelcomeTutorialFragment$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.fragments.tutorial.WelcomeTutorialFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws when tv_welcome is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_welcome, "field 'tvWelcome'");
    target.tvWelcome = finder.castView(view, R.id.tv_welcome, "field 'tvWelcome'");
  }

  @Override public void unbind(T target) {
    target.tvWelcome = null;
  }
}
