/*
 * Binds the list fragment's RecyclerView field to the questions_list view on top of the base
 * question bindings, and clears it again on unbind.
 */
package com.lanletix.android.inboxdollars.ui.surveys.questions;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class BaseListQuestionFragment$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.surveys.questions.BaseListQuestionFragment> extends com.lanletix.android.inboxdollars.ui.surveys.questions.BaseQuestionFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so questionName and errorView are set before the list view is
    // looked up.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.questions_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.questions_list, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
  }
}
