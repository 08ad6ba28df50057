/*
 * Connects NPSFragment to its dialog layout. It binds the question and title text views, routes
 * clicks on the close icon to closePopUp, and routes clicks on the eleven answer views,
 * txt_answer_0 through txt_answer_10, to onAnswerClicked with the tapped view. Each
 * findRequiredView throws if its id is missing from source, so the layout must hold all thirteen
 * views. Clicks go through DebouncingOnClickListener, which ignores taps that arrive right after
 * one it has accepted. unbind clears only the two text fields.
 */
package com.lanletix.android.inboxdollars.ui.nps;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class NPSFragment$$ViewBinder<T extends NPSFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup; each found view is either cast into a field
    // or given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.txt_question, "field 'txtQuestion'");
    // castView casts to the field's type, TextView here, and throws if the view has another type.
    target.txtQuestion = finder.castView(view, R.id.txt_question, "field 'txtQuestion'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // The description string only shows up in the error raised when this id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.iv_le_close, "method 'closePopUp'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            // target is final so that the anonymous listener can still reach it when a click
            // arrives later.
            target.closePopUp();
          }
        });
    // All eleven answer listeners are alike and pass the clicked view v, so onAnswerClicked can
    // only tell the answers apart through that view, by reading its text.
    view = finder.findRequiredView(source, R.id.txt_answer_0, "method 'onAnswerClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onAnswerClicked(v);
          }
        });
    view = finder.findRequiredView(source, R.id.txt_answer_1, "method 'onAnswerClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onAnswerClicked(v);
          }
        });
    view = finder.findRequiredView(source, R.id.txt_answer_2, "method 'onAnswerClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onAnswerClicked(v);
          }
        });
    view = finder.findRequiredView(source, R.id.txt_answer_3, "method 'onAnswerClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onAnswerClicked(v);
          }
        });
    view = finder.findRequiredView(source, R.id.txt_answer_4, "method 'onAnswerClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onAnswerClicked(v);
          }
        });
    view = finder.findRequiredView(source, R.id.txt_answer_5, "method 'onAnswerClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onAnswerClicked(v);
          }
        });
    view = finder.findRequiredView(source, R.id.txt_answer_6, "method 'onAnswerClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onAnswerClicked(v);
          }
        });
    view = finder.findRequiredView(source, R.id.txt_answer_7, "method 'onAnswerClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onAnswerClicked(v);
          }
        });
    view = finder.findRequiredView(source, R.id.txt_answer_8, "method 'onAnswerClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onAnswerClicked(v);
          }
        });
    view = finder.findRequiredView(source, R.id.txt_answer_9, "method 'onAnswerClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onAnswerClicked(v);
          }
        });
    view = finder.findRequiredView(source, R.id.txt_answer_10, "method 'onAnswerClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onAnswerClicked(v);
          }
        });
  }

  @Override
  public void unbind(T target) {
    // Setting both fields to null stops the fragment from holding the text views after its view is
    // gone.
    target.txtQuestion = null;
    target.txtTitle = null;
  }
}
