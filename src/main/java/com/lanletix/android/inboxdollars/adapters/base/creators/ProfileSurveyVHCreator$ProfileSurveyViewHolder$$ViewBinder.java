/*
 * Connects the earnings and update buttons of a profile survey row to a ProfileSurveyViewHolder,
 * after the survey binder has run. Each button gets a debouncing listener that calls the matching
 * holder method. No fields are bound here, so unbind only defers to the parent.
 */
package com.lanletix.android.inboxdollars.adapters.base.creators;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class ProfileSurveyVHCreator$ProfileSurveyViewHolder$$ViewBinder<T extends ProfileSurveyVHCreator.ProfileSurveyViewHolder> extends SurveyVHCreator$SurveyViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Throws, with this description in the message, if the row has no button with this id.
    view = finder.findRequiredView(source, R.id.btn_survey_earn_amount, "method 'onEarningsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onEarningsClicked(v);
      }
    });
    // The update button is required in the row too, even though rows of other survey types may not
    // use it.
    view = finder.findRequiredView(source, R.id.btn_survey_update, "method 'onUpdateClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onUpdateClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
