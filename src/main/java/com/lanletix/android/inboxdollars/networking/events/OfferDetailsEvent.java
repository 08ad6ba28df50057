package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.networking.teltelin.models.Offer;

/**
 * One offer's details; null when the request failed.
 */
public class OfferDetailsEvent {
    private final Offer offer;

    public OfferDetailsEvent(Offer offer) {
        this.offer = offer;
    }

    public Offer getOffer() {
        return offer;
    }

    public Offer getOfferDetails() {
        return offer;
    }

    public Offer getModel() {
        return offer;
    }
}
