package com.nortafen.m2m.internal.geofence;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.SystemClock;

import com.nortafen.m2m.internal.data.GeofenceConfig;
import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.log.Log;

/**
 * Location updates by alarm: every geofence sleep interval an alarm asks the location manager
 * for a fresh fix (LOCATION_REQUEST_ACTION), which goes to its location updated handler.
 */
public class AlarmLocationUpdateRegHandler extends LocationUpdateRegistrationHandler {
    private static final String LOG_TAG = "inmarket." + AlarmLocationUpdateRegHandler.class.getSimpleName();
    private boolean registered = false;

    public AlarmLocationUpdateRegHandler(Context context, LocationManager locationManager) {
        super(context, locationManager);
    }

    private PendingIntent alarmIntent() {
        Intent intent = new Intent(context, LocationManager.LocationManagerBroadcastReceiver.class);
        intent.setAction(LocationManager.LOCATION_REQUEST_ACTION);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        return PendingIntent.getBroadcast(context, AlarmLocationUpdateRegHandler.class.getName().hashCode(), intent, flags);
    }

    @Override
    public boolean isRegisteredForLocationUpdates() {
        return registered;
    }

    @Override
    public void registerForLocationUpdates() {
        GeofenceConfig config = GeofenceConfig.load(context);
        long interval = config.sleepSeconds * 1000L;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(alarmIntent());
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval, alarmIntent());
        registered = true;
        Log.GEO.v(LOG_TAG, "registerForLocationUpdates() - next fix in " + config.sleepSeconds + "s");
        locationManager.getLocationUpdate(context, config.desiredAccuracyTimeout, (Location location) -> {
            if (location != null) {
                locationManager.fireLocationChange(new UserLocation(location));
            }
        });
    }

    @Override
    public void unregisterForLocationUpdates(Runnable onCompletion) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(alarmIntent());
        registered = false;
        if (onCompletion != null) onCompletion.run();
    }
}
