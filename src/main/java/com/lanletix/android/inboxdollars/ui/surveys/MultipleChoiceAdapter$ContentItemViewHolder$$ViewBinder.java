/*
 * Binds the checkbox and answer label of a multiple-choice row onto its view holder.
 * findRequiredView throws if either view is absent, and unbind clears both references.
 */
package com.lanletix.android.inboxdollars.ui.surveys;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class MultipleChoiceAdapter$ContentItemViewHolder$$ViewBinder<T extends MultipleChoiceAdapter.ContentItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_answer, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.cb_answer, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.tv_mc_answer_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_mc_answer_name, "field 'name'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields lets the holder let go of its views after unbinding.
    target.checkBox = null;
    target.name = null;
  }
}
