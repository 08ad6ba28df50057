package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.BaseModel;

/**
 * Result of sending profile survey answers.
 */
public class PostAnswersEvent {
    private final BaseModel response;

    public PostAnswersEvent(BaseModel response) {
        this.response = response;
    }

    public BaseModel getResponse() {
        return response;
    }

    public BaseModel getAnswersResponse() {
        return response;
    }
}
