/*
 * Wraps a list of Notification preferences together with a change flag that callers set and read.
 */
package com.lanletix.android.inboxdollars.models;

import java.util.List;

/**
 * Notifications list
 */
public class NotificationsList extends BaseModel {

    /**
     * Nothing in this class sets the flag to true, so it stays false until a caller calls
     * setHasChanged(true).
     */
    boolean hasChanged = false; // flag saying if the preferences have been changed

    List<Notification> preferences;

    public List<Notification> getPreferences() {
        return preferences;
    }

    public boolean isHasChanged() {
        return hasChanged;
    }

    public void setHasChanged(boolean hasChanged) {
        this.hasChanged = hasChanged;
    }

    public void setPreferences(List<Notification> preferences) {
        this.preferences = preferences;
    }

    /**
     * Stores the given list reference as is, with no copy, so changes the caller makes to that
     * list show up here; null is accepted.
     */
    public NotificationsList(List<Notification> preferences) {
        this.preferences = preferences;
    }
}
