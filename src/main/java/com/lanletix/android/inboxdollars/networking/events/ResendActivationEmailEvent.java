package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.BaseModel;

/**
 * when resend action is performed, this event is triggered
 *
 */
public class ResendActivationEmailEvent {

    private BaseModel data;

    public BaseModel getData() {
        return data;
    }

    /**
     * Carries the response model for the resend as given, without checking for null.
     */
    public ResendActivationEmailEvent(BaseModel data) {
        this.data = data;
    }

}
