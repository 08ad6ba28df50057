/*
 * Holds geofencing bookkeeping for the process in one shared instance and persists it with Java
 * serialization to a file in the app's cache directory. singleton() creates the instance and loads
 * the saved file on first use; later calls only swap in the newest Context. Setters are
 * synchronized and return this, so a change can be chained straight into commit(), which writes
 * the whole object; nothing reaches disk without commit. restore() reloads the fields under the
 * write lock and leaves them untouched when no file exists or deserialization yields nothing.
 */
package com.nortafen.m2m.internal.geofence;

import android.content.Context;

import com.nortafen.m2m.internal.data.StoreLocation;
import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.IoUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LocationManagerState implements Serializable {
    private static String LOG_TAG = "inmarket." + LocationManagerState.class.getSimpleName();
    /**
     * Existing state files were written with this value, and changing it makes Java serialization
     * refuse to read them.
     */
    private static final long serialVersionUID = -1456498832982377124L;
    /**
     * The file name comes from the class name, so renaming the class means an earlier state file
     * is no longer found.
     */
    private static String STATE_FILE = LocationManagerState.class.getSimpleName() + ".State.ser";
    private static LocationManagerState instance;

    /**
     * Transient, so it is not written to the file. restore() never copies it, so it always comes
     * from singleton().
     */
    private transient Context context = null;
    /**
     * Compared with the file's modification time in restore() to skip reloading an unchanged file.
     * It starts at 0.
     */
    private transient long lastFileMTime = 0L;

    private StoreLocation lastBoundaryRegion;
    private ArrayList<StoreLocation> lastNetworkRequestedBatch;
    private UserLocation lastUserLocation;
    private Double lastUserSpeed;
    private UserLocation lastSuccessfulLocationsRequestedAt;
    private Long lastSuccessfulLocationsRequestTime;
    private Integer locationUpdatesFailingToTriggerFetch;
    private Integer locationRefreshRetryCount;

    /**
     * Not transient, so it is serialized with the state. restore() copies only the data fields,
     * though, and keeps this instance's own lock.
     */
    private ReadWriteLock readWriteLock;

    private LocationManagerState(Context context) {
        this.lastBoundaryRegion = null;
        this.lastNetworkRequestedBatch = new ArrayList<>(300);
        this.lastUserLocation = null;
        this.lastUserSpeed = null;
        this.lastSuccessfulLocationsRequestTime = 0L;
        this.lastSuccessfulLocationsRequestedAt = null;
        this.locationRefreshRetryCount = this.locationUpdatesFailingToTriggerFetch = 0;
        this.context = context;
        this.readWriteLock = new ReentrantReadWriteLock();
    }

    /**
     * The class-level lock makes creation happen once even with concurrent callers. restore() runs
     * only on that first call, so later callers must call restore() themselves to reread the file.
     */
    public static synchronized LocationManagerState singleton(Context context) {
        if (instance == null) {
            instance = new LocationManagerState(context);
            instance.restore();
        }

        // Every call replaces the stored Context, so commit() and restore() use whichever Context
        // was passed last.
        instance.context = context;
        return instance;
    }

    public synchronized void commit() {
        File file = new File(context.getCacheDir(), STATE_FILE);
        IoUtil.serializeObject(file, this);
    }

    public StoreLocation getLastBoundaryRegion() {
        return this.lastBoundaryRegion;
    }

    /**
     * Returns a copy, so callers can change the result without touching the stored batch. The
     * other getters return the stored objects themselves.
     */
    public synchronized ArrayList<StoreLocation> getLastNetworkRequestedBatch() {
        return new ArrayList<>(this.lastNetworkRequestedBatch);
    }

    public long getLastSuccessfulLocationsRequestTime() {
        return this.lastSuccessfulLocationsRequestTime;
    }

    public UserLocation getLastSuccessfulLocationsRequestedAt() {
        return this.lastSuccessfulLocationsRequestedAt;
    }

    public UserLocation getLastUserLocation() {
        return this.lastUserLocation;
    }

    public Double getLastUserSpeed() {
        return this.lastUserSpeed;
    }

    public Integer getLocationRefreshRetryCount() {
        return this.locationRefreshRetryCount;
    }

    public Integer getLocationUpdatesFailingToTriggerFetch() {
        return this.locationUpdatesFailingToTriggerFetch;
    }

    public ReadWriteLock getReadWriteLock() {
        return readWriteLock;
    }

    public synchronized void restore() {
        // Holds both the object monitor and the write lock, so it cannot run alongside the
        // setters, commit(), or a reader holding the read lock.
        readWriteLock.writeLock().lock();
        try {
            File file = new File(context.getCacheDir(), STATE_FILE);
            if (!file.exists()) {
                Log.GEO.v(LOG_TAG, "restore() - state file does not exist, so returning");
                return;
            } else if (file.lastModified() == lastFileMTime) {
                Log.GEO.v(LOG_TAG, "restore() - file modified time has not changed, so will not reload");
                return;
            }

            LocationManagerState lastState = (LocationManagerState) IoUtil.deserializeObject(file);
            // All eight data fields are replaced together, and only when deserialization returns
            // an object; otherwise the current values stay.
            if (lastState != null) {
                Log.GEO.v(LOG_TAG, "restore() - successfully loaded last state; copying to current");

                this.lastBoundaryRegion = lastState.lastBoundaryRegion;
                this.lastNetworkRequestedBatch = lastState.lastNetworkRequestedBatch;
                this.lastUserLocation = lastState.lastUserLocation;
                this.lastUserSpeed = lastState.lastUserSpeed;
                this.lastSuccessfulLocationsRequestedAt = lastState.lastSuccessfulLocationsRequestedAt;
                this.lastSuccessfulLocationsRequestTime = lastState.lastSuccessfulLocationsRequestTime;
                this.locationUpdatesFailingToTriggerFetch = lastState.locationUpdatesFailingToTriggerFetch;
                this.locationRefreshRetryCount = lastState.locationRefreshRetryCount;
            }

        } finally {
            readWriteLock.writeLock().unlock();
        }
    }

    public synchronized LocationManagerState setLastBoundaryRegion(StoreLocation lastBoundaryRegion) {
        this.lastBoundaryRegion = lastBoundaryRegion;
        return this;
    }

    /**
     * Stores the given list itself, so later changes made by the caller show up in the state.
     */
    public synchronized LocationManagerState setLastNetworkRequestedBatch(ArrayList<StoreLocation> lastNetworkRequestedBatch) {
        this.lastNetworkRequestedBatch = lastNetworkRequestedBatch;
        return this;
    }

    public synchronized LocationManagerState setLastSuccessfulLocationsRequestTime(long lastSuccessfulLocationsRequestTime) {
        this.lastSuccessfulLocationsRequestTime = lastSuccessfulLocationsRequestTime;
        return this;
    }

    public synchronized LocationManagerState setLastSuccessfulLocationsRequestedAt(UserLocation lastSuccessfulLocationsRequestedAt) {
        this.lastSuccessfulLocationsRequestedAt = lastSuccessfulLocationsRequestedAt;
        return this;
    }

    public synchronized LocationManagerState setLastUserLocation(UserLocation lastUserLocation) {
        this.lastUserLocation = lastUserLocation;
        return this;
    }

    public synchronized LocationManagerState setLastUserSpeed(Double lastUserSpeed) {
        this.lastUserSpeed = lastUserSpeed;
        return this;
    }

    public synchronized LocationManagerState setLocationRefreshRetryCount(Integer locationRefreshRetryCount) {
        this.locationRefreshRetryCount = locationRefreshRetryCount;
        return this;
    }

    public synchronized LocationManagerState setLocationUpdatesFailingToTriggerFetch(Integer locationUpdatesFailingToTriggerFetch) {
        this.locationUpdatesFailingToTriggerFetch = locationUpdatesFailingToTriggerFetch;
        return this;
    }
}
