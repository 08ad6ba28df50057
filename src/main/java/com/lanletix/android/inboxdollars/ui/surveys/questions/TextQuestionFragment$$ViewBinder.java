/*
 * Binds the answer EditText on top of the base question bindings and registers a text watcher that
 * forwards each text change to the fragment's onTextChanged; unbind nulls only the field.
 */
package com.lanletix.android.inboxdollars.ui.surveys.questions;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class TextQuestionFragment$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.surveys.questions.TextQuestionFragment> extends com.lanletix.android.inboxdollars.ui.surveys.questions.BaseQuestionFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description names both the field and the method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.et_answer, "field 'etAnswer' and method 'onTextChanged'");
    target.etAnswer = finder.castView(view, R.id.et_answer, "field 'etAnswer'");
    ((TextView)view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the new text reaches the fragment; start, before and count are dropped, and the
        // other two callbacks do nothing.
        target.onTextChanged(s);
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etAnswer = null;
  }
}
