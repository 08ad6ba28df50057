/*
 * Attaches debounced click handlers to the take-survey and explore-shopping buttons of the
 * not-winning screen, and each handler forwards to the matching fragment method. findRequiredView
 * throws if a button is missing. No fields are bound, so unbind has nothing to clear.
 */
package com.lanletix.android.inboxdollars.ui.surveys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class PostSignupNotWinningFragment$$ViewBinder<T extends PostSignupNotWinningFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void unbind(T target) {
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_take_survey, "method 'takeSurvey'");
    // Debouncing drops further clicks until the listener re-enables, so one tap starts a single
    // navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.takeSurvey();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_explore_shopping, "method 'exploreShopping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.exploreShopping();
      }
    });
  }
}
