/*
 * Binds the question screen's header text, title text, answer list and submit button to the
 * fragment's fields. It routes button clicks to moveToNext. unbind clears the four fields but does
 * not remove the click listener.
 */
package com.lanletix.android.inboxdollars.ui.learn_and_earn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class LearnAndEarnQuestionFragment$$ViewBinder<T extends LearnAndEarnQuestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_le_question_header, "field 'mTvQuesiton'");
    target.mTvQuesiton = finder.castView(view, R.id.tv_le_question_header, "field 'mTvQuesiton'");
    view = finder.findRequiredView(source, R.id.tv_le_question_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_le_question_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rw_stats, "field 'mRwQuestions'");
    target.mRwQuestions = finder.castView(view, R.id.rw_stats, "field 'mRwQuestions'");
    view = finder.findRequiredView(source, R.id.btn_answer_and_earn, "field 'mBtnEarn' and method 'moveToNext'");
    target.mBtnEarn = finder.castView(view, R.id.btn_answer_and_earn, "field 'mBtnEarn'");
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has finished dispatching, so one burst of taps calls moveToNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.moveToNext();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvQuesiton = null;
    target.mTvTitle = null;
    target.mRwQuestions = null;
    target.mBtnEarn = null;
  }
}
