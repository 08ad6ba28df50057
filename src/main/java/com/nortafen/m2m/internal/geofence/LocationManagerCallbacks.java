/*
 * Keeps a static registry of listeners for location and geofencing events and fans each event out
 * to every registered listener. Registration, removal and each dispatch synchronize on the same
 * list, so a dispatch sees a stable set. Each dispatch loops over a copy and catches and logs any
 * Exception per listener, so one failing listener does not stop the rest. The instance methods are
 * empty, letting a subclass override only the events it needs.
 */
package com.nortafen.m2m.internal.geofence;

import com.google.android.gms.location.GeofencingEvent;
import com.nortafen.m2m.internal.data.StoreLocation;
import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.log.Log;

import java.util.ArrayList;
import java.util.List;

public class LocationManagerCallbacks implements LocationManagerCallbacksInterface {
    private static final String LOG_TAG = LocationManagerCallbacks.class.getSimpleName();
    /**
     * Guarded by its own monitor. addCallback keeps duplicates out by equals(), so a registered
     * listener is called once per event.
     */
    private static List<LocationManagerCallbacksInterface> locationUpdatedInterceptors = new ArrayList<>();

    public static void addCallback(LocationManagerCallbacksInterface interceptor) {
        synchronized (locationUpdatedInterceptors) {
            if (!locationUpdatedInterceptors.contains(interceptor)) {
                locationUpdatedInterceptors.add(interceptor);
            }
        }
    }

    public static void geofenceEvent(UserLocation userLocation, StoreLocation acceptedStoreLocation, GeofencingEvent event) {
        //this is to prevent the inner thing from changing
        UserLocation newUserLocation = new UserLocation(userLocation);
        // Java monitors are reentrant, so a listener may call addCallback or removeCallback from
        // inside a dispatch on the same thread. Another thread doing so waits until the dispatch
        // finishes.
        synchronized (locationUpdatedInterceptors) {
            // Iterates over a snapshot so a listener may add or remove a callback during dispatch.
            for (LocationManagerCallbacksInterface lmci : new ArrayList<>(locationUpdatedInterceptors)) {
                try {
                    lmci.onGeofenceEvent(newUserLocation, acceptedStoreLocation, event);
                } catch (Exception e) {
                    Log.GEO.e(LOG_TAG, "Exception", e);
                }
            }
        }
    }

    /**
     * The list and boundary region reach listeners as passed, without the copying done in
     * geofenceEvent and storeLocationsRefreshed.
     */
    public static void geofencingStateChange(boolean active, List<StoreLocation> locations, StoreLocation boundaryRegion) {
        synchronized (locationUpdatedInterceptors) {
            for (LocationManagerCallbacksInterface lmci : new ArrayList<>(locationUpdatedInterceptors)) {
                try {
                    lmci.onGeofencingStateChange(active, locations, boundaryRegion);
                } catch (Exception e) {
                    Log.GEO.e(LOG_TAG, "Exception", e);
                }
            }
        }
    }

    /**
     * Removing a listener that was never added leaves the list unchanged.
     */
    public static void removeCallback(LocationManagerCallbacksInterface interceptor) {
        synchronized (locationUpdatedInterceptors) {
            if (locationUpdatedInterceptors.contains(interceptor)) {
                locationUpdatedInterceptors.remove(interceptor);
            }
        }
    }

    public static void storeLocationsRefreshed(UserLocation refreshLocation, List<StoreLocation> newLocations) {
        UserLocation newUserLocation = new UserLocation(refreshLocation);
        // One copy of the list is made per dispatch, and that same copy goes to every listener.
        ArrayList<StoreLocation> locs = new ArrayList<>(newLocations);
        synchronized (locationUpdatedInterceptors) {
            for (LocationManagerCallbacksInterface lmci : new ArrayList<>(locationUpdatedInterceptors)) {
                try {
                    lmci.onStoreLocationsRefreshed(newUserLocation, locs);
                } catch (Exception e) {
                    Log.GEO.e(LOG_TAG, "Exception", e);
                }
            }
        }
    }

    /**
     * The location is passed uncopied, so all listeners share the caller's object.
     */
    public static void userLocationUpdated(UserLocation newLocation) {
        synchronized (locationUpdatedInterceptors) {
            for (LocationManagerCallbacksInterface lmci : new ArrayList<>(locationUpdatedInterceptors)) {
                try {
                    lmci.onUserLocationUpdated(newLocation);
                } catch (Exception e) {
                    Log.GEO.e(LOG_TAG, "Exception", e);
                }
            }
        }
    }

    @Override
    public void onGeofenceEvent(UserLocation userLocationTransitionedOn, StoreLocation acceptedStoreLocation, GeofencingEvent event) {
    }

    @Override
    public void onGeofencingStateChange(boolean active, List<StoreLocation> locations, StoreLocation boundaryRegion) {
    }

    @Override
    public void onStoreLocationsRefreshed(UserLocation lastUserLocation, List<StoreLocation> newLocations) {
    }

    @Override
    public void onUserLocationUpdated(UserLocation newLocation) {
    }

}
