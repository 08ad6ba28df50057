package com.nortafen.m2m.internal.data;

import android.content.Context;

import com.nortafen.m2m.internal.util.IoUtil;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;

/**
 * Geofence and location settings that publisher init hands out (see PublisherInitNetTask),
 * kept in a file beside the SDK config. Defaults are the ones publisher init uses for absent keys.
 */
public class GeofenceConfig implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final String FILENAME = "m2m_geofence_config";
    private static GeofenceConfig instance;
    private transient Context context;

    public int sleepSeconds = 300;
    public int topOppRange = 91;
    public int desiredAccuracy = 30;
    public int desiredAccuracyTimeout = 10;
    public boolean locationRefreshAccuracyCheckEnabled = false;
    public int locationUpdatePriority = 102;
    public int minDistanceForLocationUpdate = 1000;
    public int smallestDisplacementForLocationUpdate = 0;
    public int geofenceExpiryInterval = 3600;
    public int minDwellTimeForValidEntry = 0;
    public int boundaryRegionRadius = 500;
    public boolean locationExitsEnabled = false;
    public int locationUpdateFastestInterval = 0;
    public boolean alarmsOverLocationUpdate = true;
    public double speedBoundsLower = 0.44704;
    public double speedBoundsUpper = 4.4704;
    public int speedBoundsFlags = 3;
    public int noMovementTolerance = 1;

    public static synchronized GeofenceConfig load(Context context) {
        if (instance == null) {
            instance = new GeofenceConfig();
            instance.context = context.getApplicationContext();
            instance.refresh();
        }
        return instance;
    }

    private static File file(Context context) {
        return new File(context.getFilesDir(), FILENAME);
    }

    /** Re-reads the saved settings, if any. */
    public synchronized void refresh() {
        File f = file(context);
        Object saved = f.exists() ? IoUtil.deserializeObject(f) : null;
        if (saved instanceof GeofenceConfig) {
            GeofenceConfig s = (GeofenceConfig) saved;
            sleepSeconds = s.sleepSeconds;
            topOppRange = s.topOppRange;
            desiredAccuracy = s.desiredAccuracy;
            desiredAccuracyTimeout = s.desiredAccuracyTimeout;
            locationRefreshAccuracyCheckEnabled = s.locationRefreshAccuracyCheckEnabled;
            locationUpdatePriority = s.locationUpdatePriority;
            minDistanceForLocationUpdate = s.minDistanceForLocationUpdate;
            smallestDisplacementForLocationUpdate = s.smallestDisplacementForLocationUpdate;
            geofenceExpiryInterval = s.geofenceExpiryInterval;
            minDwellTimeForValidEntry = s.minDwellTimeForValidEntry;
            boundaryRegionRadius = s.boundaryRegionRadius;
            locationExitsEnabled = s.locationExitsEnabled;
            locationUpdateFastestInterval = s.locationUpdateFastestInterval;
            alarmsOverLocationUpdate = s.alarmsOverLocationUpdate;
            speedBoundsLower = s.speedBoundsLower;
            speedBoundsUpper = s.speedBoundsUpper;
            speedBoundsFlags = s.speedBoundsFlags;
            noMovementTolerance = s.noMovementTolerance;
        }
    }

    public synchronized void save() {
        IoUtil.serializeObject(file(context), this);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {sleepSeconds, topOppRange, desiredAccuracy, desiredAccuracyTimeout,
                locationRefreshAccuracyCheckEnabled, locationUpdatePriority, minDistanceForLocationUpdate,
                smallestDisplacementForLocationUpdate, geofenceExpiryInterval, minDwellTimeForValidEntry,
                boundaryRegionRadius, locationExitsEnabled, locationUpdateFastestInterval, alarmsOverLocationUpdate,
                speedBoundsLower, speedBoundsUpper, speedBoundsFlags, noMovementTolerance});
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GeofenceConfig && o.hashCode() == hashCode();
    }
}
