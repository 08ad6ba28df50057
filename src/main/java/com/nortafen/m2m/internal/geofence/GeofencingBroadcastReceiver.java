package com.nortafen.m2m.internal.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.nortafen.m2m.M2MBeaconMonitor;
import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.analytics.abTests.tests.AbTestLocationNotifyNetTask;
import com.nortafen.m2m.internal.data.GeofenceConfig;
import com.nortafen.m2m.internal.data.StoreLocation;
import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.LocationNotifyExitNetTask;
import com.nortafen.m2m.internal.network.LocationNotifyNetTask;
import com.nortafen.m2m.internal.util.ExecutorUtil;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Geofence transitions registered by LocationManager: entering (or dwelling in) a store's fence
 * is reported to /location/notify, leaving it to /location/notify-exit when exits are enabled, and
 * leaving the batch boundary fetches the stores around the new position.
 */
public class GeofencingBroadcastReceiver extends BroadcastReceiver {
    private static final String LOG_TAG = "inmarket." + GeofencingBroadcastReceiver.class.getSimpleName();
    private static final String BOUNDARY_ID = "m2m-locations-batch-boundary";

    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    Provider<AbTestLocationNotifyNetTask> abTestLocationNotifyNetTaskProvider;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!M2MBeaconMonitor.isServiceInitialized()) {
            if (M2MServiceUtil.handleServiceNotInitialized(context, this.getClass(), "onReceive")) return;
        }
        ComponentManager.instance.getAppComponent(context).inject(this);
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event == null || event.hasError()) {
            Log.GEO.w(LOG_TAG, "onReceive() - no geofencing event or error " + (event != null ? event.getErrorCode() : ""));
            return;
        }
        Location triggering = event.getTriggeringLocation();
        if (triggering == null) return;
        final UserLocation userLocation = new UserLocation(triggering);
        final int transition = event.getGeofenceTransition();
        final LocationManager locationManager = LocationManager.singleton(context);
        List<Geofence> fences = event.getTriggeringGeofences();
        if (fences == null) return;
        for (Geofence fence : fences) {
            String id = fence.getRequestId();
            if (BOUNDARY_ID.equals(id)) {
                if (transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                    locationManager.initiateLocationsFetch(context.getApplicationContext(), userLocation);
                }
                continue;
            }
            StoreLocation store = storeFor(locationManager, id);
            if (transition == Geofence.GEOFENCE_TRANSITION_ENTER || transition == Geofence.GEOFENCE_TRANSITION_DWELL) {
                State.singleton().setBeaconSleepState(State.BEACON_SLEEP_STATE.INSIDE_GEOFENCE_RESET_BEACON_SLEEP);
                LocationNotifyNetTask task = new LocationNotifyNetTask();
                task.location = userLocation;
                task.locationId = id;
                task.isGeofenceLocLatLong = true;
                AbTestLocationNotifyNetTask abTest = abTestLocationNotifyNetTaskProvider.get();
                abTest.fireAbTestEvent("on_location_notify_net_task");
                task.setSuccessListener(() -> abTest.fireAbTestEvent("on_location_notify_net_task_success"));
                ExecutorUtil.executeNetworkTask(task);
                analyticsManager.fireEvent("on_geofence_enter");
                if (store != null) LocationManagerCallbacks.geofenceEvent(userLocation, store, event);
            } else if (transition == Geofence.GEOFENCE_TRANSITION_EXIT && GeofenceConfig.load(context).locationExitsEnabled) {
                LocationNotifyExitNetTask task = new LocationNotifyExitNetTask();
                task.location = userLocation;
                task.locationId = id;
                ExecutorUtil.executeNetworkTask(task);
                analyticsManager.fireEvent("on_geofence_exit");
                if (store != null) LocationManagerCallbacks.geofenceEvent(userLocation, store, event);
            }
        }
    }

    private static StoreLocation storeFor(LocationManager locationManager, String id) {
        List<StoreLocation> batch = locationManager.getLastNetworkRequestedBatch();
        if (batch != null) {
            for (StoreLocation s : batch) {
                if (Long.toString(s.getLocationId()).equals(id)) return s;
            }
        }
        return null;
    }
}
