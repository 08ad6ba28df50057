/*
 * Handles each new device location. It reloads config and persisted state, records the fix and
 * notifies listeners, derives speed from the previous fix, then decides whether to start a fresh
 * store-locations fetch. A fetch starts at once when there is no previous fix or no closest store.
 * When an earlier successful request location exists, LocationManager decides whether to refresh,
 * and a refresh first removes all geofences. Every change to LocationManagerState is committed to
 * disk immediately.
 */
package com.nortafen.m2m.internal.geofence;

import android.content.Context;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.data.GeofenceConfig;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.data.StoreLocation;
import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.LocationUtil;

import javax.inject.Inject;

public class LocationUpdatedHandler {
    private LocationManager mService = null;

    private static String LOG_TAG = "inmarket." + LocationUpdatedHandler.class.getSimpleName();

    private Context context;

    private GeofenceConfig geofenceConfig;
    private LocationManagerState persistentState;

    @Inject
    AnalyticsManager analyticsManager;

    /**
     * Injection runs first so analyticsManager is set before any method uses it.
     */
    public LocationUpdatedHandler(Context context, LocationManager inMarketService) {
        ComponentManager.instance.getAppComponent(context).inject(this);
        this.context = context;
        this.mService = inMarketService;
        this.geofenceConfig = GeofenceConfig.load(context);
        this.persistentState = LocationManagerState.singleton(context);

        // reset to default if somehow uninitialized
        if (inMarketService.getCurrentInterval(context) == 0) {
            inMarketService.setCurrentInterval(context, this.geofenceConfig.sleepSeconds);
        }
    }

    /**
     * Sets the retry count to the configured maximum, not to zero, and commits it.
     */
    private void resetRetryCount() {
        M2MSvcConfig svcConfig = M2MSvcConfig.instance(context.getApplicationContext());
        int maxRetries = svcConfig.getGeofenceLocRefreshRetries();
        this.persistentState
                .setLocationRefreshRetryCount(maxRetries)
                .commit();
    }

    /**
     * Synchronized so that fixes handed in on separate threads are processed one at a time per
     * handler. The analytics events fire even when the location is null.
     */
    public synchronized void onLocationChange(UserLocation inLocation) {
        analyticsManager.handleDailyPresenceEvent();
        analyticsManager.fireEvent("on_location_change");
        if (inLocation == null) {
            Log.GEO.d(LOG_TAG, "onLocationChange() - no inLocation at onLocationChange");
            return;
        }
        Log.GEO.d(LOG_TAG, "onLocationChange() - onLocationChange lat/lon " + inLocation.getLatitude() + "," + inLocation.getLongitude());
        Log.PUB_INFO.i("inmarket.M2M", "onLocationChange() - " + "Actively Monitoring for Location Changes");
        // A null context is only logged, and processing continues.
        if (context == null) {
            Log.PUB_INFO.i("inmarket.M2M", "onLocationChange() - " + "Need to close the Location Updates or give it a new context");
        }

        // Stays true when there is no previous fix to compare against.
        boolean timesAreUnique = true;
        this.geofenceConfig.refresh();

        // critical - we cannot call functions that use the state unless we ensure we have the latest state
        this.persistentState.restore();

        UserLocation newLocation = new UserLocation(inLocation);
        // The previous fix must be read before the new one is stored below, or speed would be
        // computed against the same point.
        UserLocation lastLocation = this.persistentState.getLastUserLocation();

        this.persistentState
                .setLastUserLocation(inLocation)
                .commit();

        // Listeners get the caller's object, not the copy made above.
        LocationManagerCallbacks.userLocationUpdated(inLocation);

        if (lastLocation != null) {
            timesAreUnique = !newLocation.getTimestamp().equals(lastLocation.getTimestamp());

            double distance = LocationUtil.distance(newLocation, lastLocation);
            double absDistance = Math.abs(distance);

            // Timestamps are in milliseconds. For example, two fixes 30000 ms apart give 30.0
            // seconds, and 150 m over that is 5.0 m/s.
            double secondsPassed = (newLocation.getTimestamp() - lastLocation.getTimestamp()) / 1000.0d;

            // Math.abs keeps the speed positive when timestamps run backwards. Equal timestamps
            // give 0/0 = NaN or x/0 = Infinity, which the check below turns into 0.
            Double metersPerSecond = Math.abs(absDistance / secondsPassed);
            if (Double.isNaN(metersPerSecond) || Double.isInfinite(metersPerSecond)) {
                metersPerSecond = 0d;
            }

            Log.v(LOG_TAG, "onLocationChange() - newLocation = " + newLocation);
            Log.v(LOG_TAG, "onLocationChange() - lastLocation = " + lastLocation);
            Log.v(LOG_TAG, "onLocationChange() - distance = " + absDistance);

            Log.v(LOG_TAG, "onLocationChange() - metersPerSec = " + metersPerSecond);
            Log.v(LOG_TAG, "onLocationChange() - milesPerHour = " + LocationUtil.metersPerSecondToMilesPerHour(metersPerSecond));

            this.persistentState
                    .setLastUserSpeed(metersPerSecond)
                    .commit();
        }  // end if lastLocation != null

        // A null result means no store is known, which forces a fetch below.
        StoreLocation closest = LocationManager.singleton(context).getClosestTo(context, inLocation);

        double distFromClosest = 1000000d;
        if (closest != null) {
            distFromClosest = LocationUtil.distanceToUserLocation(inLocation, closest);
        }

        if (closest != null) {
            Log.GEO.d(LOG_TAG, "onLocationChange() - Closest Location is lat/lon " + closest.getLatitude() + "," + closest.getLongitude() + "; dist=" + distFromClosest);
        }

        // The retry count is reset before each such fetch.
        if (closest == null || lastLocation == null) {
            // no previous location or no known closest store: fetch a fresh batch of locations
            resetRetryCount();
            Log.GEO.d(LOG_TAG, "onLocationChange() - Rest Kicking off first location fetch with lat/lon " + newLocation.getLatitude() + "," + newLocation.getLongitude());
            mService.initiateLocationsFetch(context, newLocation);
        } else if (this.persistentState.getLastSuccessfulLocationsRequestedAt() != null) {
            Log.GEO.d(LOG_TAG, "onLocationChange() - Evaluating whether we should refresh locations at lat/lon " + newLocation.getLatitude() + "," + newLocation.getLongitude());
            boolean refreshLocations = mService.evaluateLocationRefreshRequirement(newLocation, timesAreUnique);
            if (refreshLocations) {
                Log.GEO.d(LOG_TAG, "onLocationChange() - " + "intending now to refresh locations");
                // The fetch runs in the removal callback, so it starts only after all geofences
                // are removed.
                mService.removeAllGeofences(() -> {
                    Log.v(LOG_TAG, "onLocationChange() - " + "removed all geofences, before New LocationsFetch");
                    mService.initiateLocationsFetch(context, newLocation);
                });
            } else {
                // Counts fixes that were evaluated but did not call for a refresh.
                this.persistentState
                        .setLocationUpdatesFailingToTriggerFetch(
                                this.persistentState.getLocationUpdatesFailingToTriggerFetch() + 1)
                        .commit();
                Log.GEO.d(LOG_TAG, "onLocationChange() - " + "new location did not meet requirements for refresh");
                Log.GEO.d(LOG_TAG, "onLocationChange() - active GeoFences size =" + this.mService.getGeofenceList().size());
            }
        } else {
            Log.GEO.d(LOG_TAG, "onLocationChange() - No action will be taken at lat/lon " + newLocation.getLatitude() + "," + newLocation.getLongitude());
        }
    }

}
