package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.BalanceCategoriesList;

/**
 * The member's earnings by category.
 */
public class BalanceByCategoryEvent {
    private final BalanceCategoriesList response;

    public BalanceByCategoryEvent(BalanceCategoriesList response) {
        this.response = response;
    }

    public BalanceCategoriesList getResponse() {
        return response;
    }

    public BalanceCategoriesList getBalanceCategoriesList() {
        return response;
    }
}
