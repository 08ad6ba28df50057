package com.lanletix.android.inboxdollars.navigation.events;

/**
 * Posted when another tab of the offers screen is selected.
 */
public class OfferTabChangedEvent {
    private final int offerTabPosition;

    public OfferTabChangedEvent(int offerTabPosition) {
        this.offerTabPosition = offerTabPosition;
    }

    public int getOfferTabPosition() {
        return offerTabPosition;
    }
}
