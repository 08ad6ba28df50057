/*
 * Adds the date picker binding to the base question bindings and clears it on unbind, after the
 * base fields.
 */
package com.lanletix.android.inboxdollars.ui.surveys.questions;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class DateQuestionFragment$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.surveys.questions.DateQuestionFragment> extends com.lanletix.android.inboxdollars.ui.surveys.questions.BaseQuestionFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The dp_answer view must exist in the layout and be castable to the datePicker field's type.
    view = finder.findRequiredView(source, R.id.dp_answer, "field 'datePicker'");
    target.datePicker = finder.castView(view, R.id.dp_answer, "field 'datePicker'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.datePicker = null;
  }
}
