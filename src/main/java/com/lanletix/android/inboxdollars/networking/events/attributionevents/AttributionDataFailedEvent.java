package com.lanletix.android.inboxdollars.networking.events.attributionevents;

import com.lanletix.android.inboxdollars.models.AttributionProviders;

/**
 * Posted when loading attribution data from a given provider has failed.
 */
public class AttributionDataFailedEvent {

    private AttributionProviders provider;

    /**
     * The provider may be any enum value, including NULL; a null reference is not rejected either.
     */
    public AttributionDataFailedEvent(AttributionProviders provider) {
        this.provider = provider;
    }

    public AttributionProviders getProvider() {
        return provider;
    }
}
