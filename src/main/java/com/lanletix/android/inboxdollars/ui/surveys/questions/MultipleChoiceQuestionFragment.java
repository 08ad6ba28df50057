/*
 * Multiple-choice question screen: the adapter gets the question's options and the navigator, and
 * its completion callback, onAction, runs submitAnswer again.
 */
package com.lanletix.android.inboxdollars.ui.surveys.questions;

import com.lanletix.android.inboxdollars.ui.surveys.MultipleChoiceAdapter;

import unnamed.Refreshable;

public class MultipleChoiceQuestionFragment extends BaseListQuestionFragment implements Refreshable {

    @Override
    public void initViews() {
        super.initViews();
        // Validating once on display sets the error view and button state for whatever options are
        // already chosen.
        submitAnswer();
    }

    @Override
    public void setupAdapter() {
        MultipleChoiceAdapter multipleChoiceAdapter = new MultipleChoiceAdapter(getQuestion().getOptions(), getNavigator());
        multipleChoiceAdapter.setCompletionListener(this);
        recyclerView.setAdapter(multipleChoiceAdapter);
    }

    @Override
    public void onAction() {
        submitAnswer();
    }
}
