package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.OffersList;

/**
 * The app offers.
 */
public class AppOffersEvent {
    private final OffersList offersList;

    public AppOffersEvent(OffersList offersList) {
        this.offersList = offersList;
    }

    public OffersList getOffersList() {
        return offersList;
    }
}
