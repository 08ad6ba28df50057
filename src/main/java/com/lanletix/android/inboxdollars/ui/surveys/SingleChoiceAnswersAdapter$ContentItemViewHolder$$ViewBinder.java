/*
 * Binds the radio button and answer label of a single-choice row onto its view holder.
 * findRequiredView throws if either view is absent, and unbind clears both references.
 */
package com.lanletix.android.inboxdollars.ui.surveys;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class SingleChoiceAnswersAdapter$ContentItemViewHolder$$ViewBinder<T extends SingleChoiceAnswersAdapter.ContentItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_answer, "field 'radioBtn'");
    target.radioBtn = finder.castView(view, R.id.rb_answer, "field 'radioBtn'");
    view = finder.findRequiredView(source, R.id.tv_answer_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_answer_name, "field 'name'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields lets the holder let go of its views after unbinding.
    target.radioBtn = null;
    target.name = null;
  }
}
