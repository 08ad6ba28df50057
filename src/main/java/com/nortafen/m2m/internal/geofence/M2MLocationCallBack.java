/*
 * Receives fused location results from Google Play services, logs each one to the device log, and
 * hands the newest fix to the LocationUpdatedHandler on a new thread. A result without a location
 * is logged and dropped.
 */
package com.nortafen.m2m.internal.geofence;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.log.Log;

public class M2MLocationCallBack extends LocationCallback {
    private final static String LOG_TAG = "inmarket." + M2MLocationCallBack.class.getSimpleName();
    LocationManager locationManager;
    LocationUpdatedHandler locationUpdatedHandler;
    private Context context;

    public M2MLocationCallBack(Context context) {
        this.context = context;
        this.locationManager = LocationManager.singleton(context);
        // Read once here. If LocationManager later replaces its handler, this callback keeps using
        // the old one.
        this.locationUpdatedHandler = locationManager.locationUpdatedHandler;
    }

    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability) {
        super.onLocationAvailability(locationAvailability);
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);

        // Only the last location of the batch is used; earlier ones in the same result are
        // ignored.
        Location location = locationResult.getLastLocation();
        this.useLocation(location);
    }

    public void useLocation(Location location) {
        // useLocation is public, so a caller can also feed in a fix directly. A null fix is
        // handled the same way as an empty result.
        if (location == null) {
            //The location result may arrive without an actual location to give.
            Log.GEO.d(LOG_TAG, "Google lied.  We don't actually have a location result.");
            locationManager.sendDeviceLogEntry("Location Update - Google lied.  We don't actually have a location result.");
        } else {
            final String logResultMessage = location.getLatitude() + "," + location.getLongitude() + "; acc:" + location.getAccuracy();
            locationManager.sendDeviceLogEntry("Location Update had LocationResult " + logResultMessage);
            Log.GEO.d(LOG_TAG, "Location Update had LocationResult " + logResultMessage);

            //update the location and process.
            final UserLocation locationResultUserLocation = new UserLocation(location);
            Log.GEO.v(LOG_TAG, "about to call locationUpdateHandler at location lat/lon " + location.getLatitude() + "," + location.getLongitude());

            // A new thread per fix keeps the callback thread free. onLocationChange is
            // synchronized, so these threads run it one at a time, but Java does not fix which
            // waiting thread goes first, so close fixes may be handled out of order.
            new Thread(() -> {
                Log.GEO.v(LOG_TAG, "calling locationUpdatedHandler onLocationChange " + locationUpdatedHandler);
                locationUpdatedHandler.onLocationChange(locationResultUserLocation);
            }).start();
        }
    }
}
