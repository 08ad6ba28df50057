/*
 * Single-choice question screen whose adapter is built from the question's options and navigator
 * and calls back onAction, which validates again through submitAnswer.
 */
package com.lanletix.android.inboxdollars.ui.surveys.questions;

import com.lanletix.android.inboxdollars.ui.surveys.SingleChoiceAnswersAdapter;

import unnamed.Refreshable;

public class SingleChoiceQuestionFragment extends BaseListQuestionFragment implements Refreshable {

    @Override
    public void initViews() {
        super.initViews();
        submitAnswer();
    }

    @Override
    public void setupAdapter() {
        // getNavigator must already return the listener here, because the adapter receives it when
        // it is created.
        SingleChoiceAnswersAdapter singleChoiceAnswersAdapter = new SingleChoiceAnswersAdapter(getQuestion().getOptions(), getNavigator());
        singleChoiceAnswersAdapter.setCompletionListener(this);
        recyclerView.setAdapter(singleChoiceAnswersAdapter);
    }

    @Override
    public void onAction() {
        submitAnswer();
    }
}
