package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.OffersList;

/**
 * One page of offers, with the offset it was requested at (receivers use it to tell the pages apart).
 */
public class OffersEvent {
    private final int offset;
    private final OffersList offersList;

    public OffersEvent(int offset, OffersList offersList) {
        this.offset = offset;
        this.offersList = offersList;
    }

    /** The requested offset, which identifies the page. */
    public int getCategoryId() {
        return offset;
    }

    public OffersList getOffersList() {
        return offersList;
    }

    public OffersList getOffers() {
        return offersList;
    }

    public OffersList getResponse() {
        return offersList;
    }
}
