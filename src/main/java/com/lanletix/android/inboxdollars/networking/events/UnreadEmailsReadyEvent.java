package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.EmailsList;

/**
 * Event for when emails are ready to be displayed.
 */

public class UnreadEmailsReadyEvent {

    private EmailsList mData;

    /**
     * Holds the emails list ready for display, stored without copying or checks.
     */
    public UnreadEmailsReadyEvent(EmailsList data) {
        mData = data;
    }

    public EmailsList getData() {
        return mData;
    }

}
