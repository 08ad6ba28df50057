package com.lanletix.android.inboxdollars.networking.events;

/**
 * Posted when the split-test feature flags changed; carries the flags as a tag string.
 */
public class FeaturesUpdatedEvent {
    private final String flags;

    public FeaturesUpdatedEvent(String flags) {
        this.flags = flags;
    }
}
