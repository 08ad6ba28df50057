/*
 * Looks up the question title and error views shared by every question screen and assigns them to
 * the fragment's fields; unbind nulls both fields.
 */
package com.lanletix.android.inboxdollars.ui.surveys.questions;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class BaseQuestionFragment$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.surveys.questions.BaseQuestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails when the id is absent from the layout and quotes the field
    // description, so every question layout needs both views.
    view = finder.findRequiredView(source, R.id.tv_survey_question_name, "field 'questionName'");
    target.questionName = finder.castView(view, R.id.tv_survey_question_name, "field 'questionName'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.tv_error, "field 'errorView'");
  }

  @Override public void unbind(T target) {
    target.questionName = null;
    target.errorView = null;
  }
}
