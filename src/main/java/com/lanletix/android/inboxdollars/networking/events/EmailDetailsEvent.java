package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.EmailDetail;

/**
 * One paid email's details; null when the request failed.
 */
public class EmailDetailsEvent {
    private final EmailDetail emailDetail;

    public EmailDetailsEvent(EmailDetail emailDetail) {
        this.emailDetail = emailDetail;
    }

    public EmailDetail getEmailDetail() {
        return emailDetail;
    }

    public EmailDetail getDetail() {
        return emailDetail;
    }
}
