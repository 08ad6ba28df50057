package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.QuestionsList;

/**
 * The profile survey questions.
 */
public class GetQuestionsEvent {
    private final QuestionsList response;

    public GetQuestionsEvent(QuestionsList response) {
        this.response = response;
    }

    public QuestionsList getResponse() {
        return response;
    }

    public QuestionsList getQuestionsResponse() {
        return response;
    }
}
