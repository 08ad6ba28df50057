package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.BaseModel;

/**
 * Result of saving the push notification settings.
 */
public class EditPushPreferencesEvent {
    private final BaseModel response;

    public EditPushPreferencesEvent(BaseModel response) {
        this.response = response;
    }

    public BaseModel getResponse() {
        return response;
    }
}
