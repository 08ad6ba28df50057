/*
 * Adds two click bindings to those of the plain survey row binder. These send the earn-amount
 * button and the update button to a ProfileSurveyViewHolder. The parent binder's fields are bound
 * first.
 */
package com.lanletix.android.inboxdollars.adapters.base.creators;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class NativeSurveyVHCreator$ProfileSurveyViewHolder$$ViewBinder<T extends NativeSurveyVHCreator.ProfileSurveyViewHolder> extends SurveyVHCreator$SurveyViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the holder's inherited fields are set before the listeners
    // are attached.
    super.bind(finder, target, source);

    View view;
    // This id is looked up only to attach a listener, not to fill a field. The lookup throws if
    // the layout lacks the id.
    view = finder.findRequiredView(source, R.id.btn_survey_earn_amount, "method 'onEarningsClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onEarningsClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_survey_update, "method 'onUpdateClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onUpdateClicked(clickedView);
        }
      });
  }

  /**
   * This binder adds no fields of its own, so only the parent's fields need clearing.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
