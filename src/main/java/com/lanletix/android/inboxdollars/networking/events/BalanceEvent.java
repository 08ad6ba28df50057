package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.Balance;

/**
 * The member's balance.
 */
public class BalanceEvent {
    private final Balance response;

    public BalanceEvent(Balance response) {
        this.response = response;
    }

    public Balance getResponse() {
        return response;
    }

    public Balance getBalanceResponse() {
        return response;
    }
}
