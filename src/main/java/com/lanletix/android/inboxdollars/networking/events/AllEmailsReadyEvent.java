package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.EmailsList;

/**
 * All paid emails of the member.
 */
public class AllEmailsReadyEvent {
    private final EmailsList emailsList;

    public AllEmailsReadyEvent(EmailsList emailsList) {
        this.emailsList = emailsList;
    }

    public EmailsList getEmailsList() {
        return emailsList;
    }
}
