package com.nortafen.m2m.internal.geofence;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;

/**
 * Field injection of FusedApiLocationUpdateRegHandler.LocationBroadcastReceiver, in the form of
 * the tree's other *_MembersInjector classes (DaggerAppComponent calls it).
 */
public final class FusedApiLocationUpdateRegHandler_LocationBroadcastReceiver_MembersInjector {
    public static void injectAnalyticsManager(FusedApiLocationUpdateRegHandler.LocationBroadcastReceiver instance,
            AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
