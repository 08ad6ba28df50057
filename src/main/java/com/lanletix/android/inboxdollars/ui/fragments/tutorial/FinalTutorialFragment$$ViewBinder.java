/*
 * Binds the final tutorial page's text view from the inflated layout into the fragment's
 * tvFinalScreen field, and clears that field on unbind so the fragment keeps no view reference
 * afterwards.
 */
package com.lanletix.android.inboxdollars.ui.fragments.tutorial;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class FinalTutorialFragment$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.fragments.tutorial.FinalTutorialFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so the layout must contain tv_final_screen.
    view = finder.findRequiredView(source, R.id.tv_final_screen, "field 'tvFinalScreen'");
    target.tvFinalScreen = finder.castView(view, R.id.tv_final_screen, "field 'tvFinalScreen'");
  }

  @Override public void unbind(T target) {
    target.tvFinalScreen = null;
  }
}
