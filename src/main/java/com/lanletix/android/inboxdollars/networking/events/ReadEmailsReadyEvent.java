package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.EmailsList;

/**
 * The paid emails the member has read.
 */
public class ReadEmailsReadyEvent {
    private final EmailsList emailsList;

    public ReadEmailsReadyEvent(EmailsList emailsList) {
        this.emailsList = emailsList;
    }

    public EmailsList getEmailsList() {
        return emailsList;
    }
}
