package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.Profile;

/**
 * The member's profile, as loaded or as saved (updated).
 */
public class ProfileEvent {
    private final Profile profile;
    private final boolean updated;

    public ProfileEvent(Profile profile) {
        this(profile, false);
    }

    public ProfileEvent(Profile profile, boolean updated) {
        this.profile = profile;
        this.updated = updated;
    }

    public Profile getProfile() {
        return profile;
    }

    public Profile getData() {
        return profile;
    }

    public Profile getResponse() {
        return profile;
    }

    public boolean isUpdated() {
        return updated;
    }
}
