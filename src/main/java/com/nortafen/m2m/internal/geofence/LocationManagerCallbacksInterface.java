package com.nortafen.m2m.internal.geofence;

import com.google.android.gms.location.GeofencingEvent;
import com.nortafen.m2m.internal.data.StoreLocation;
import com.nortafen.m2m.internal.data.UserLocation;

import java.util.List;

/**
 * What the location manager reports to the callbacks registered with LocationManagerCallbacks.
 */
public interface LocationManagerCallbacksInterface {
    void onGeofenceEvent(UserLocation userLocationTransitionedOn, StoreLocation acceptedStoreLocation, GeofencingEvent event);

    void onGeofencingStateChange(boolean active, List<StoreLocation> locations, StoreLocation boundaryRegion);

    void onStoreLocationsRefreshed(UserLocation lastUserLocation, List<StoreLocation> newLocations);

    void onUserLocationUpdated(UserLocation newLocation);
}
