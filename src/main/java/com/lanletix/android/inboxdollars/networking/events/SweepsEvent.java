/*
 * Carries sweeps data as a BalanceCategoriesList that the constructor stores once and
 * getBalanceCategoriesList returns unchanged; nothing checks for null, so a null list passes
 * straight through.
 */
package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.BalanceCategoriesList;

/**
 * Event, holding information about Sweeps.
 */

public class SweepsEvent {

    private BalanceCategoriesList balanceCategoriesList;

    public SweepsEvent(BalanceCategoriesList balanceCategoriesList) {
        this.balanceCategoriesList = balanceCategoriesList;
    }

    public BalanceCategoriesList getBalanceCategoriesList() {
        return balanceCategoriesList;
    }
}
