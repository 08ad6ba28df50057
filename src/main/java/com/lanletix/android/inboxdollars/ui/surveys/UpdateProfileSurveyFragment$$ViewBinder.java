/*
 * Binds the answers ListView of an UpdateProfileSurveyFragment layout to mLvAnswers with a
 * required lookup, and clears that field in unbind.
 */
package com.lanletix.android.inboxdollars.ui.surveys;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class UpdateProfileSurveyFragment$$ViewBinder<T extends UpdateProfileSurveyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_survey_answers, "field 'mLvAnswers'");
    target.mLvAnswers = finder.castView(view, R.id.lv_survey_answers, "field 'mLvAnswers'");
  }

  @Override
  public void unbind(T target) {
    target.mLvAnswers = null;
  }
}
