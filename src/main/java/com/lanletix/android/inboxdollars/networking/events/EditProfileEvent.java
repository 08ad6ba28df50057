package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.BaseModel;

/**
 * Result of saving the profile.
 */
public class EditProfileEvent {
    private final BaseModel response;

    public EditProfileEvent(BaseModel response) {
        this.response = response;
    }

    public BaseModel getResponse() {
        return response;
    }
}
