package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionList;

/**
 * The Learn and Earn questions.
 */
public class LearnAndEarnQuestionEvent {
    private final LearnAndEarnQuestionList questionList;

    public LearnAndEarnQuestionEvent(LearnAndEarnQuestionList questionList) {
        this.questionList = questionList;
    }

    public LearnAndEarnQuestionList getQuestionList() {
        return questionList;
    }
}
