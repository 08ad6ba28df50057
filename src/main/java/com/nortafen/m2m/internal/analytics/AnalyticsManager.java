/*
 * Wraps Analytics with once-only events whose state is kept in LocalData under the analytics
 * storage name: an install event fired the first time it is checked, and a daily event fired at
 * most once per day of year. Other calls pass straight through to Analytics.
 */
package com.nortafen.m2m.internal.analytics;

import androidx.annotation.NonNull;

import com.nortafen.m2m.internal.data.LocalData;

import java.util.Calendar;

public class AnalyticsManager {
    private static final String UNIQUE_RUN_EVENT_FIRED = "unique_event_fired";
    private static final String LAST_SYNC_DAY = "daily_sync_time";
    private final String STORAGE_NAME = "analytics";
    private Analytics analytics;
    private LocalData localData;

    public AnalyticsManager(Analytics analytics, LocalData localData) {
        this.analytics = analytics;
        this.localData = localData;
    }

    public void fireEvent(String name) {
        analytics.fireEvent(name);
    }

    @NonNull
    public AnalyticsUserParameters getUserParameters() {
        return analytics.getUserParameters();
    }

    public void handleDailyPresenceEvent() {
        // Defaults to -1 when nothing is stored, which never equals a day of year (1 to 366), so
        // the first call always fires.
        long lastSyncDay = localData.getInt(STORAGE_NAME, LAST_SYNC_DAY, -1);
        int todaySyncDate = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (todaySyncDate != lastSyncDay) {
            // The day is saved before firing, so the event is not repeated on the same day even if
            // firing throws.
            localData.putInt(STORAGE_NAME, LAST_SYNC_DAY, todaySyncDate);
            fireEvent("daily_sync");
        }
    }

    public void handleUniqueInstallEvent() {
        boolean isUniqueEventFired = localData.getBoolean(STORAGE_NAME, UNIQUE_RUN_EVENT_FIRED, false);
        if (!isUniqueEventFired) {
            // The flag is written before the event so every later call skips it.
            localData.putBoolean(STORAGE_NAME, UNIQUE_RUN_EVENT_FIRED, true);
            fireEvent("unique_install");
        }
    }

    public void setAnalyticsProviders(String providersJsonString) {
        analytics.setAnalyticsProviders(providersJsonString);
    }

    public void setUserParameters(AnalyticsUserParameters parameters) {
        analytics.setUserParameters(parameters);
    }
}
