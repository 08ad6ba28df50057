package com.nortafen.m2m.internal.geofence;

import android.content.Context;

/**
 * How the location manager gets periodic location updates (alarms or fused location updates).
 */
public abstract class LocationUpdateRegistrationHandler {
    protected final Context context;
    protected final LocationManager locationManager;

    public LocationUpdateRegistrationHandler(Context context, LocationManager locationManager) {
        this.context = context.getApplicationContext();
        this.locationManager = locationManager;
    }

    public abstract boolean isRegisteredForLocationUpdates();

    public abstract void registerForLocationUpdates();

    public abstract void unregisterForLocationUpdates(Runnable onCompletion);

    public void unregisterForLocationUpdates() {
        unregisterForLocationUpdates(null);
    }
}
