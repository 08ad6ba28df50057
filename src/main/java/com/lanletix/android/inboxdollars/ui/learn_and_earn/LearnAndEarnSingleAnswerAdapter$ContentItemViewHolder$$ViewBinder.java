/*
 * Binds a single-choice answer row's views to the holder and releases them. bind looks up the
 * radio button and the name text by id and stores them in the holder's fields, and
 * findRequiredView fails if either view is missing. unbind clears both fields.
 */
package com.lanletix.android.inboxdollars.ui.learn_and_earn;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class LearnAndEarnSingleAnswerAdapter$ContentItemViewHolder$$ViewBinder<T extends LearnAndEarnSingleAnswerAdapter.ContentItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_answer, "field 'radioBtn'");
    target.radioBtn = finder.castView(view, R.id.rb_answer, "field 'radioBtn'");
    view = finder.findRequiredView(source, R.id.tv_answer_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_answer_name, "field 'name'");
  }

  @Override public void unbind(T target) {
    target.radioBtn = null;
    target.name = null;
  }
}
