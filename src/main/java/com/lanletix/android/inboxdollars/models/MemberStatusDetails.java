/*
 * Holds six independent account status flags for a member. Gson reads the JSON key "has_activated"
 * into hasActivated, and the other flags use their field names as keys. Nothing here keeps the
 * flags consistent with one another, so active and inactive can both be true.
 */
package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

public class MemberStatusDetails {
    private boolean active;
    private boolean canceled;
    private boolean cleaned;
    private boolean deleted;
    /**
     * The JSON key is "has_activated", but the getter is isHasActivated and the setter is
     * setHasActivated.
     */
    @SerializedName("has_activated")
    private boolean hasActivated;
    private boolean inactive;

    public boolean isActive() {
        return active;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isCleaned() {
        return cleaned;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isHasActivated() {
        return hasActivated;
    }

    public boolean isInactive() {
        return inactive;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public void setCleaned(boolean cleaned) {
        this.cleaned = cleaned;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setHasActivated(boolean hasActivated) {
        this.hasActivated = hasActivated;
    }

    public void setInactive(boolean inactive) {
        this.inactive = inactive;
    }
}
