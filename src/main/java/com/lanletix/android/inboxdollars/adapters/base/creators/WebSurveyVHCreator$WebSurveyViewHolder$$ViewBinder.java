/*
 * Binds the two survey buttons of a WebSurveyViewHolder to its click handlers, after the parent
 * binder has bound the inherited views. Each button must exist in the layout, and clicks go
 * through a DebouncingOnClickListener, which drops repeat clicks that arrive in quick succession.
 * The binder keeps no view fields, so unbinding only defers to the parent.
 */
package com.lanletix.android.inboxdollars.adapters.base.creators;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class WebSurveyVHCreator$WebSurveyViewHolder$$ViewBinder<T extends WebSurveyVHCreator.WebSurveyViewHolder> extends SurveyVHCreator$SurveyViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The string is used only in the error thrown when the view is missing, naming the method that
    // needed it.
    view = finder.findRequiredView(source, R.id.btn_survey_earn_amount, "method 'onEarningsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEarningsClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_survey_update, "method 'onUpdateClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
