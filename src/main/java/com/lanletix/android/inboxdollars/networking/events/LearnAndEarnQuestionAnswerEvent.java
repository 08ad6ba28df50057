package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionAnswer;

/**
 * The result of answering a Learn and Earn question.
 */
public class LearnAndEarnQuestionAnswerEvent {
    private final LearnAndEarnQuestionAnswer questionAnswer;

    public LearnAndEarnQuestionAnswerEvent(LearnAndEarnQuestionAnswer questionAnswer) {
        this.questionAnswer = questionAnswer;
    }

    public LearnAndEarnQuestionAnswer getQuestionAnswer() {
        return questionAnswer;
    }

    public LearnAndEarnQuestionAnswer getAnswer() {
        return questionAnswer;
    }
}
