package com.lanletix.android.inboxdollars.networking.events;

import android.text.TextUtils;

import java.util.List;

/**
 * Posted when the split-test feature flags changed; carries the flags as a tag string.
 */
public class FeaturesUpdatedEvent {
    private final String flags;

    public FeaturesUpdatedEvent(String flags) {
        this.flags = flags;
    }

    /** The changed flags' preference keys, joined by commas. */
    public FeaturesUpdatedEvent(List<String> flags) {
        this(TextUtils.join(",", flags));
    }
}
