package com.nortafen.m2m.internal.geofence;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.data.GeofenceConfig;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.log.Log;

import javax.inject.Inject;

/**
 * Location updates from the fused location provider, delivered to LocationBroadcastReceiver and
 * from there to the location updated handler (through M2MLocationCallBack).
 */
public class FusedApiLocationUpdateRegHandler extends LocationUpdateRegistrationHandler {
    private static final String LOG_TAG = "inmarket." + FusedApiLocationUpdateRegHandler.class.getSimpleName();
    private boolean registered = false;

    public FusedApiLocationUpdateRegHandler(Context context, LocationManager locationManager) {
        super(context, locationManager);
    }

    private PendingIntent updatesIntent() {
        Intent intent = new Intent(context, LocationBroadcastReceiver.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        return PendingIntent.getBroadcast(context, LocationBroadcastReceiver.class.getName().hashCode(), intent, flags);
    }

    @Override
    public boolean isRegisteredForLocationUpdates() {
        return registered;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void registerForLocationUpdates() {
        GeofenceConfig config = GeofenceConfig.load(context);
        LocationRequest request = new LocationRequest.Builder(config.locationUpdatePriority, config.sleepSeconds * 1000L)
                .setMinUpdateIntervalMillis(config.locationUpdateFastestInterval * 1000L)
                .setMinUpdateDistanceMeters(config.smallestDisplacementForLocationUpdate)
                .build();
        try {
            LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(request, updatesIntent())
                    .addOnSuccessListener(unused -> registered = true)
                    .addOnFailureListener(e -> Log.GEO.w(LOG_TAG, "requestLocationUpdates failed: " + e));
        } catch (SecurityException e) {
            Log.GEO.w(LOG_TAG, "No location permission", e);
        }
    }

    @Override
    public void unregisterForLocationUpdates(Runnable onCompletion) {
        LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(updatesIntent())
                .addOnCompleteListener(task -> {
                    registered = false;
                    if (onCompletion != null) onCompletion.run();
                });
    }

    /** Receives the fused location updates. */
    public static class LocationBroadcastReceiver extends BroadcastReceiver {
        @Inject
        AnalyticsManager analyticsManager;

        @Override
        public void onReceive(Context context, Intent intent) {
            ComponentManager.instance.getAppComponent(context).inject(this);
            if (LocationResult.hasResult(intent)) {
                LocationResult result = LocationResult.extractResult(intent);
                if (result != null) {
                    analyticsManager.fireEvent("on_location_update");
                    new M2MLocationCallBack(context).useLocation(result.getLastLocation());
                }
            }
        }
    }
}
