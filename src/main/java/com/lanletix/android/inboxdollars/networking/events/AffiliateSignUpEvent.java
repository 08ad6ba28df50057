package com.lanletix.android.inboxdollars.networking.events;

/**
 * Event carrying the AffiliateSignUp response data.
 */

public class AffiliateSignUpEvent {
    private String mData;

    /**
     * Keeps the response text unparsed; a null value is accepted.
     */
    public AffiliateSignUpEvent(String data) {
        this.mData = data;
    }

    public String getData() {
        return mData;
    }
}
