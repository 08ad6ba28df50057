/*
 * Keeps one process-wide manager that starts, stops and restarts location tracking and keeps a set
 * of store geofences registered with Google Play services. The static start, stop and restart
 * methods check opt-in and permission, then send a package-scoped broadcast that
 * LocationManagerBroadcastReceiver hands to handleIntent, which drives the current
 * LocationUpdateRegistrationHandler. evaluateLocationRefreshRequirement decides from distance, age
 * and speed band whether a new batch of store locations is due. initiateLocationsFetch runs a
 * GetLocationsNetTask, records success in the shared LocationManagerState and calls
 * updateGeofences, which rebuilds geofenceList from the batch plus an exit-only boundary fence
 * around the user. The locationFetchRunning flag, the persisted state with its read-write lock,
 * and the static locationCallback are shared across these paths, and singleton(context) must run
 * before instance methods because it sets context, persistentState and both handlers.
 */
package com.nortafen.m2m.internal.geofence;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.nortafen.m2m.M2MBeaconMonitor;
import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.data.GeofenceConfig;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.data.StoreLocation;
import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.GetLocationsNetTask;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.m2m.internal.util.FailedLocLogger;
import com.nortafen.m2m.internal.util.LocationUtil;
import com.nortafen.m2m.internal.util.UiUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * This singleton manages the startup and shutdown of the location services and the registration of geofences
 *
 */
public class LocationManager {

    //< public fields >-------------------------------------------------------------------------------------------------------------------------------------

    public static final String LOG_TAG                      = "inmarket." + LocationManager.class.getSimpleName();

    /**
     * Action names are prefixed with the canonical class name, and handleIntent accepts only these
     * three; any other action is logged as a bad intent and dropped.
     */
    public static final String LOCATION_REQUEST_ACTION      = LocationManager.class.getCanonicalName() + ".LOCATION_REQUEST_ACTION";

    /**
     * handleIntent answers this action by removing all geofences and then unregistering from
     * location updates.
     */
    public static final String LOCATION_STOP_SERVICE        = LocationManager.class.getCanonicalName() + ".LOCATION_STOP_SERVICE";

    /**
     * handleIntent answers this action by unregistering and then registering again from the
     * unregister completion callback.
     */
    public static final String LOCATION_RESTART_SERVICE     = LocationManager.class.getCanonicalName() + ".LOCATION_RESTART_SERVICE";

    //< public interfaces >---------------------------------------------------------------------------------------------------------------------------

    public interface LocationCallback {
        /**
         * Receives a location, or null when it comes from getLastLocation and the provider has
         * none; initiateLocationsFetch treats null as failure only when it also has no fallback
         * location.
         */
        void onLocation(Location location);
    }

    //< private fields >------------------------------------------------------------------------------------------------------------------------------

    private static LocationManager instance;

    /**
     * Replaced on every singleton(context) call. Its read-write lock guards the reads in
     * evaluateLocationRefreshRequirement and getClosestTo, and its setters chain until commit()
     * persists them.
     */
    LocationManagerState persistentState;

    /**
     * Either the alarm or the Fused API handler, picked by updateLocationUpdateRegistrationHandler
     * from GeofenceConfig.alarmsOverLocationUpdate; it is null until the first singleton call.
     */
    LocationUpdateRegistrationHandler locUpRegHandler;

    /**
     * Static, so only the latest getFreshLocation request is kept: a new request removes the
     * previous callback's updates before replacing it, and the callback sets this back to null
     * once it unregisters itself.
     */
    static com.google.android.gms.location.LocationCallback locationCallback;

    /**
     * Injected once, when singleton creates the instance.
     */
    @Inject
    AnalyticsManager analyticsManager;

    /**
     * Application context set by singleton and overwritten by initiateLocationsFetch;
     * buildGeofenceList falls back to the State singleton's context when this is null.
     */
    private Context context;

    /**
     * Receives each really new location in evaluateLocationRefreshRequirement; the fetch error
     * path looks up its own logger through FailedLocLogger.logger(context).
     */
    private FailedLocLogger logger;

    /**
     * Returned as the live list by getEnteredGeofenceList; nothing in this class adds to it.
     */
    private ArrayList<Geofence>         enteredGeofenceList = new ArrayList<>();

    /**
     * Set when a fetch starts and cleared by the success or error listener, the no-location exit
     * or the timed reset; while it is set, initiateLocationsFetch returns early and
     * evaluateLocationRefreshRequirement returns false.
     */
    private boolean locationFetchRunning = false;

    /**
     * Recreated on every singleton call; getFreshLocation feeds it the first reading when no last
     * user location is stored, and fireLocationChange forwards to it.
     */
    LocationUpdatedHandler locationUpdatedHandler;

    /**
     * updateGeofences replaces the contents of this list, and every add request registers the
     * whole list. removeAllGeofences clears it.
     */
    private ArrayList<Geofence> geofenceList = new ArrayList<>();

    /**
     * Keeps startService from sending a second start broadcast in the same process. Only
     * stopService clears it, so once set, a later start goes through only after a stop.
     */
    private static boolean startingUpInThisProcess = false;

    /**
     * Private, so instances come only from singleton(context).
     */
    private LocationManager() {}

    //< public methods >------------------------------------------------------------------------------------------------------------------------------

    public static synchronized LocationManager singleton(Context context) {
        // The instance is created and injected only once, but every call still rebinds
        // persistentState, context, a new LocationUpdatedHandler, the registration handler and the
        // logger to the given context and current configuration.
        if (instance == null) {
            instance = new LocationManager();

            // handling singleton stuff
            ComponentManager.instance.getAppComponent(context).inject(instance); // occurs only during initializations
        }

        instance.persistentState = LocationManagerState.singleton(context);
        instance.context = context.getApplicationContext();

        // A new handler replaces the previous one on each call, so the handler always holds the
        // latest context.
        instance.locationUpdatedHandler = new LocationUpdatedHandler(context, instance);

        // Runs after context is assigned because the handler choice loads GeofenceConfig from it
        // and the new handler is given it.
        instance.updateLocationUpdateRegistrationHandler();

        instance.logger = FailedLocLogger.logger(context);

        return instance;
    }

    public static void startService(final Context context) {
        // A null context is ignored here, while stopService and restartService pass theirs on
        // unchecked.
        if (context == null) return;

        // handle State singleton initialization, if necessary
        if (State.singleton().getContext() == null) State.singleton().setContext(context);

        // When the user has opted out, the start turns into a stop, so geofences and updates are
        // dropped if they are active.
        if (!M2MSvcConfig.instance(context).isOptedInForGeofencing()) {
            Log.GEO.w(LOG_TAG, "startService() - isOptedInForGeofencing==false, so not actually starting service");
            stopService(context);
            return;
        }

        // The handler type is chosen for the current config first, so the registration check below
        // asks the right handler.
        singleton(context).updateLocationUpdateRegistrationHandler();

        // short-circuit if service is already kicked off
        if (singleton(context).locUpRegHandler.isRegisteredForLocationUpdates()) {
            Log.GEO.v(LOG_TAG, "startService() - location fix service already kicked off... returning");

            return;
        }

        // Without permission nothing is sent and the in-process guard stays unset, so a later call
        // can try again once permission is granted.
        if (!M2MBeaconMonitor.checkLocationPermission()) {
            Log.GEO.w(LOG_TAG, "startService() - location permissions are not yet granted");
            return;
        }

        // Repeated starts before the broadcast is handled send just one intent, because the flag
        // is set below before sending.
        if (startingUpInThisProcess) {
            Log.GEO.w(LOG_TAG, "startService() - already doing this for this process");
            return;
        }

        startingUpInThisProcess = true;

        Log.GEO.v(LOG_TAG, "startService() - kicking off the location fix service");
        // The explicit receiver class plus setPackage keep this broadcast inside the app; the
        // actual registration happens only when the intent is delivered.
        Intent intent = new Intent(context, LocationManagerBroadcastReceiver.class);
        intent.setPackage(context.getPackageName());
        intent.setAction(LOCATION_REQUEST_ACTION);
        intent.putExtra("fromStartService", true);
        context.sendBroadcast(intent);

        // the intent above will eventually be received by handleIntent, which will hit the LOCATION_REQUEST_ACTION branch
    }

    /**
     * The start guard is cleared before anything else, so a later startService can proceed even
     * when this call returns early.
     */
    public static void stopService(Context context) {
        // handle State singleton initialization, if necessary
        if (State.singleton().getContext() == null) State.singleton().setContext(context);

        startingUpInThisProcess = false;

        singleton(context).updateLocationUpdateRegistrationHandler();

        // short-circuit if service is already stopped
        if (!singleton(context).locUpRegHandler.isRegisteredForLocationUpdates()) {
            Log.GEO.v(LOG_TAG, "stopService() - location fix service already stopped... returning");

            return;
        }

        // Without location permission no stop broadcast is sent, even while updates are
        // registered.
        if (!M2MBeaconMonitor.checkLocationPermission()) return;

        Intent intent = new Intent(context, LocationManagerBroadcastReceiver.class);
        intent.setPackage(context.getPackageName());
        intent.setAction(LOCATION_STOP_SERVICE);
        context.sendBroadcast(intent);
    }

    /**
     * Unlike start and stop, restart skips the opt-in and registration checks and requires only
     * location permission.
     */
    public static void restartService(Context context) {
        // handle State singleton initialization, if necessary
        if (State.singleton().getContext() == null) State.singleton().setContext(context);

        if (!M2MBeaconMonitor.checkLocationPermission()) return;

        Intent intent = new Intent(context, LocationManagerBroadcastReceiver.class);
        intent.setPackage(context.getPackageName());
        intent.setAction(LOCATION_RESTART_SERVICE);
        context.sendBroadcast(intent);
    }

    /**
     * Shows its message as a toast on success and logs the error text for the status code
     * otherwise.
     */
    public static class GeofenceApiResultCallback implements ResultCallback<Status> {

        private String msg;

        /**
         * Used only for its context, which is read when the result arrives.
         */
        private LocationManager mgr;

        public GeofenceApiResultCallback(LocationManager mgr, String msg) {
            this.msg = msg;
            this.mgr = mgr;
        }

        @Override
        public void onResult(Status status) {
            if (status.isSuccess()) {
                UiUtil.toast(mgr.context, msg);
                Log.GEO.d(LOG_TAG, "Success on ResultCallback, " + msg);
            } else {
                // LocationUtil.getErrorString turns the numeric status code into readable text for
                // the log.
                String errorString = LocationUtil.getErrorString(mgr.context, status.getStatusCode());
                Log.GEO.e(LOG_TAG, errorString);
            }
        }
    }

    public static class LocationManagerBroadcastReceiver extends BroadcastReceiver {

        private static final String TAG = "inmarket." + LocationManagerBroadcastReceiver.class.getSimpleName();

        /**
         * Passes the start, stop and restart intents on to the LocationManager singleton
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // if the service has not been initialized yet
            if (!M2MBeaconMonitor.isServiceInitialized()) {
                // When the service is not initialized, the helper decides whether this broadcast
                // is dropped; a true result ends it, otherwise the intent still reaches
                // handleIntent.
                if (M2MServiceUtil.handleServiceNotInitialized(context, this.getClass(), "onReceive")) return;
            }

            // singleton(context) rebinds the manager to this context and current config before the
            // intent is handled.
            LocationManager.singleton(context).handleIntent(intent);
        }
    }

    /**
     * Evaluate the refresh of locations, and log the location if it is really new.
     */
    public boolean evaluateLocationRefreshRequirement(final UserLocation imLocation, final boolean isReallyNewLocation) {
        // Returns true only when a refresh is due by distance or age, no fetch is running and the
        // speed check passes. Each false result raises the failing-to-trigger counter, except the
        // early return for a running fetch, which leaves it as is.
        final GeofenceConfig geofenceConfig = GeofenceConfig.load(context);
        final long currentTime = System.currentTimeMillis();

        final String msg = "evaluateLocationRefreshRequirement(" + imLocation + ") - ";

        boolean isRefresh = false;
        // The read lock guards the last-request values; the finally block releases it on the early
        // return below as well.
        persistentState.getReadWriteLock().readLock().lock();

        try {

            // With no earlier successful request a refresh is always due, whatever the distance or
            // age.
            if(persistentState.getLastSuccessfulLocationsRequestedAt() == null){
                Log.GEO.d(LOG_TAG, msg + "there is no last successful locations request location, so returning true");
                isRefresh = true;
            } else {
                double dis = LocationUtil.userDistance(imLocation, persistentState.getLastSuccessfulLocationsRequestedAt());
                Log.GEO.d(LOG_TAG, msg + "distance from previous location " + dis);
                // only compare with MIN_DIST_FOR_LOC_UPDATE if it's set
                if (geofenceConfig.minDistanceForLocationUpdate > 0 && geofenceConfig.minDistanceForLocationUpdate < dis) {
                    Log.GEO.d(LOG_TAG, msg + "distance from last location " + dis + " is greater than minDistanceForLocationUpdate " + geofenceConfig.minDistanceForLocationUpdate);
                    isRefresh = true;
                } else if (persistentState.getLastSuccessfulLocationsRequestTime() + geofenceConfig.geofenceExpiryInterval * 1000 < currentTime) {
                    Log.GEO.d(LOG_TAG, msg + "locations refresh last at " + (persistentState.getLastSuccessfulLocationsRequestTime() + geofenceConfig.geofenceExpiryInterval * 1000) + " is greater than now, at " + currentTime);
                    isRefresh = true;
                }
            }



            // Really new locations are logged whether or not a refresh is due, and before the
            // running-fetch check can return.
            if (isReallyNewLocation) {
                if (logger != null) {
                    if (imLocation != null) {
                        logger.addLocation(imLocation);
                    }
                }
            } else {
                Log.GEO.d(LOG_TAG, msg + "GOGOGO.  Not Logging as this location already exists.");
            }

            //This is to handle a secondary check if a fetch locations is already running
            //The main check is in InitiateLocationsFetch
            if (locationFetchRunning || ExecutorUtil.isNetworkTaskActive(GetLocationsNetTask.class)) {
                UiUtil.toast(context, msg + "STOPPED.  Last location refresh is still running.");
                Log.GEO.d(LOG_TAG, msg + "STOPPED.  Last location refresh is still running.");
                return false;
            } else {
                Log.GEO.d(LOG_TAG, msg + "GOGOGO.  Last location refresh is NOT running.");
            }
        } finally {
            persistentState.getReadWriteLock().readLock().unlock();
        }

        // evaluateUserSpeed runs first and outside the lock, so a disallowed speed band removes
        // all geofences even when no refresh is due.
        boolean result = evaluateUserSpeed() && isRefresh;

        if (!result) {
            // The new count is set on the state here without a commit of its own.
            persistentState.setLocationUpdatesFailingToTriggerFetch(persistentState.getLocationUpdatesFailingToTriggerFetch() + 1);
        }

        return result;
    }

    /**
     * Maps the last speed in m/s to a band flag (4 upper, 2 middle, 1 lower) and tests it against
     * the speedBoundsFlags bitmask. With no stored speed or a zero mask every speed passes.
     * Example: mask 6, lower 2, upper 15: 1 m/s gives flag 1, 6 & 1 is 0, so geofences are removed
     * and false is returned; 20 m/s gives 4 and passes.
     */
    private boolean evaluateUserSpeed() {
        final GeofenceConfig geofenceConfig = GeofenceConfig.load(context);
        Double lastUserSpeed = persistentState.getLastUserSpeed();

        Log.v(LOG_TAG, "evaluateUserSpeed() - lastUserSpeed (m/s) = " + lastUserSpeed);

        if (lastUserSpeed != null && geofenceConfig.speedBoundsFlags != 0) {
            int speedBoundFlag;
            String speedRelativeToBounds;

            Log.v(LOG_TAG, "evaluateUserSpeed() - lastUserSpeed (mph) = " + LocationUtil.metersPerSecondToMilesPerHour(lastUserSpeed));

            // check the upper partition
            if (lastUserSpeed >= geofenceConfig.speedBoundsUpper) {
                speedBoundFlag = 4;
                speedRelativeToBounds = "in the upper partition";
            }
            else if (lastUserSpeed <= geofenceConfig.speedBoundsLower) {
                speedBoundFlag = 1;
                speedRelativeToBounds = "in the lower partition";
            } else if (lastUserSpeed > geofenceConfig.speedBoundsLower && lastUserSpeed < geofenceConfig.speedBoundsUpper) {
                speedBoundFlag = 2;
                speedRelativeToBounds = "in the middle partition";
            } else {
                // Reached only when no comparison holds, such as a NaN speed; flag 0 never matches
                // any mask, so that speed disables geofencing.
                speedBoundFlag = 0x0000;
                speedRelativeToBounds = "not in a partition";
            }

            String bounds = " lower = " + LocationUtil.metersPerSecondToMilesPerHour(geofenceConfig.speedBoundsLower) + " and upper = " + LocationUtil.metersPerSecondToMilesPerHour(geofenceConfig.speedBoundsUpper);

            Log.v(LOG_TAG, "evaluateUserSpeed() - the speed " + LocationUtil.metersPerSecondToMilesPerHour(lastUserSpeed) + " mph was " + speedRelativeToBounds + " of the boundaries " + bounds);

            // check the bitmask for whether the user is in the right speed range
            if ((geofenceConfig.speedBoundsFlags & speedBoundFlag) == 0) {
                Log.v(LOG_TAG, "evaluateUserSpeed() - geofencing is disabled when user speed is " + speedRelativeToBounds);
                // Removal happens here as a side effect, with no completion callback.
                removeAllGeofences(null);

                return false;
            } else {
                // Passing the speed band resets the failing counter to 0 and commits it.
                persistentState.setLocationUpdatesFailingToTriggerFetch(0).commit();
                Log.v(LOG_TAG, "evaluateUserSpeed() - geofencing is enabled when user speed is " + speedRelativeToBounds);
            }
        }

        return true;
    }

    /**
     * If the distance lies between the boundary radius and five times the boundary radius, use 3/4 the actual distance;
     * otherwise, use boundaryRegionRadius
     */
    private int getBoundaryRadiusFor(UserLocation imLocation, StoreLocation last) {
        // The caller passes the furthest store of the batch. With boundaryRegionRadius 100, a
        // furthest store 300 away gives 225 (three quarters of 300); one 80 or 600 away, or no
        // store, gives 100. Both bounds are exclusive, so exactly 100 or 500 also give 100.
        GeofenceConfig geofenceConfig = GeofenceConfig.load(context);

        int returnRadius = 0;

        if (last != null) {
            double distanceToClosest = LocationUtil.distanceToUserLocation(imLocation, last);

            if (distanceToClosest > geofenceConfig.boundaryRegionRadius && distanceToClosest < geofenceConfig.boundaryRegionRadius * 5) {
                // If the distance is no more than 5 times the boundary radius, set the boundary radius to 3/4 the distance
                returnRadius = (int)(distanceToClosest * 0.75);
            } else {
                // otherwise default boundary radius as geofenceConfig value
                returnRadius = geofenceConfig.boundaryRegionRadius;
            }
        } else {
            returnRadius = geofenceConfig.boundaryRegionRadius;
        }

        return returnRadius;
    }

    /**
     * Builds one fence per store plus, when boundaryRegionRadius is positive, an exit-only fence
     * centred on the user. It changes each StoreLocation's radius in place and persists the
     * boundary region as side effects; an empty batch yields only the boundary fence, at the
     * default radius.
     */
    private List<Geofence> buildGeofenceList(UserLocation imLocation, List<StoreLocation> locations) {

        List<Geofence> builtList = new ArrayList<>();

        // The fallback needs the State singleton to hold a context, which the static start, stop
        // and restart methods make sure of.
        if (context == null) {
            context = State.singleton().getContext().getApplicationContext();
        }

        final GeofenceConfig geofenceConfig = GeofenceConfig.load(context);

        Log.GEO.v(LOG_TAG, "buildGeofenceList() - geofenceConfig.locationExitsEnabled = " + geofenceConfig.locationExitsEnabled);
        Log.GEO.v(LOG_TAG, "buildGeofenceList() - geofenceConfig.minDwellTimeForValidEntry = " + geofenceConfig.minDwellTimeForValidEntry);

        StoreLocation furthestLocation = null;

        for (StoreLocation storeLocation : locations) {
            // if the loc range is 0, then we get the loc range from the server config
            if(storeLocation.getRadius() == 0){
                int topOppRangeMeters = (int)LocationUtil.convertFeetToMeters(geofenceConfig.topOppRange);
                storeLocation.setRadius((int)(topOppRangeMeters));
            }else{
                storeLocation.setRadius(storeLocation.getRadius());
            }

            // Tracks the store furthest from the user, for sizing the boundary fence.
            furthestLocation = updateFurthestLocation(imLocation, storeLocation, furthestLocation);

            Log.GEO.d(LOG_TAG, "buildGeofenceList() - geofence for " + storeLocation.getChainName() + " lat/lon " + storeLocation.getLatitude() + "," + storeLocation.getLongitude() + " radius " + storeLocation.getRadius() + " location id " + storeLocation.getLocationId());

            try {
                Geofence.Builder builder = new Geofence.Builder();
                // Each store fence is keyed by its location id as a decimal string. With a dwell
                // time of 0 it reports ENTER, with a positive dwell time DWELL instead, never
                // both; EXIT is added whenever location exits are enabled.
                builder.setRequestId(Long.toString(storeLocation.getLocationId()))
                        .setExpirationDuration(Geofence.NEVER_EXPIRE)
                        .setCircularRegion(storeLocation.getLatitude(), storeLocation.getLongitude(), storeLocation.getRadius())
                        .setTransitionTypes(
                                // Device receives the entry signal when there is no dwell time
                                (geofenceConfig.minDwellTimeForValidEntry <= 0 ? Geofence.GEOFENCE_TRANSITION_ENTER : 0) |
                                // Device receives the exit signal when location exits are enabled
                                (geofenceConfig.locationExitsEnabled ? Geofence.GEOFENCE_TRANSITION_EXIT : 0) |
                                // Device receives the dwell signal when a dwell time is set
                                (geofenceConfig.minDwellTimeForValidEntry > 0 ? Geofence.GEOFENCE_TRANSITION_DWELL : 0));

                // minDwellTimeForValidEntry is in seconds; 120 becomes a 120000 ms loitering
                // delay.
                if (geofenceConfig.minDwellTimeForValidEntry > 0) {
                    // It accepts dwell delay in milliseconds
                    builder.setLoiteringDelay(geofenceConfig.minDwellTimeForValidEntry * 1000);
                }

                builtList.add(builder.build());
            } catch (Exception exep) {
                // A store whose fence fails to build is logged and skipped, and the remaining
                // stores still get fences.
                Log.e(LOG_TAG, "buildGeofenceList() - exception", exep);
            }
        }

        // The boundary fence uses the fixed id "m2m-locations-batch-boundary", is centred on the
        // user's location and reports only exits.
        if (geofenceConfig.boundaryRegionRadius > 0) {
            int radiusForBoundarySearch = getBoundaryRadiusFor(imLocation, furthestLocation);

            StoreLocation loc = new StoreLocation()
                    .setChainName("m2m-locations-batch-boundary").setLatitude(imLocation.getLatitude())
                    .setLongitude(imLocation.getLongitude())
                    .setRadius(radiusForBoundarySearch);

            Log.GEO.v(LOG_TAG, "buildGeofenceList() - GEOFENCE_EXIT_BOUNDARY is " + loc);

            Geofence geofence = new Geofence.Builder()
                    .setRequestId("m2m-locations-batch-boundary")
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setCircularRegion(imLocation.getLatitude(), imLocation.getLongitude(), radiusForBoundarySearch)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build();


            builtList.add(geofence);

            // Persisted, with its radius, each time the list is built, before the add request is
            // even sent, so getLastBoundaryRegion reports it even if registration later fails.
            persistentState.setLastBoundaryRegion(loc).commit();
        } else {
            Log.GEO.v(LOG_TAG, "buildGeofenceList() - GEOFENCE_EXIT_BOUNDARY is disabled");
        }

        return builtList;
    }

    /**
     * Replaces the current pick only when the new store is strictly further, so among equally
     * distant stores the first one seen wins.
     */
    private StoreLocation updateFurthestLocation(UserLocation imLocation, StoreLocation storeLocation, StoreLocation furthestLocation) {
        StoreLocation result = furthestLocation;

        if (result == null || LocationUtil.distanceToUserLocation(imLocation, storeLocation) > LocationUtil.distanceToUserLocation(imLocation, result)) {
            result = storeLocation;
        }

        return result;
    }

    /**
     * Android 12 (API 31) and later require an explicit mutability flag; a mutable intent lets
     * Play services attach geofence event data when it fires.
     */
    private PendingIntent getGeofencePendingIntent(final Context context) {
        return (android.os.Build.VERSION.SDK_INT >= 31) ?
                getGeofencePendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE) :
                getGeofencePendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Add and remove use the same target class and request code, so removeAllGeofences finds the
     * intent that updateGeofences registered. The intent is built with this.context, and only the
     * package name comes from the argument.
     */
    private PendingIntent getGeofencePendingIntent(final Context context, int flags) {
        Log.GEO.d(LOG_TAG, "getGeofencePendingIntent() - context is " + this);

        Intent intent = new Intent(this.context, GeofencingBroadcastReceiver.class);
        intent.setPackage(context.getPackageName());

        return PendingIntent.getBroadcast(this.context, GeofencingBroadcastReceiver.class.getName().hashCode(), intent, flags);
    }

    /**
     * The initial triggers make fences report ENTER, and DWELL when a dwell time is set, right
     * away if the device is already inside when they are added.
     */
    private GeofencingRequest getGeofencingRequest() {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();

        GeofenceConfig geofenceConfig = GeofenceConfig.load(context);

        // Since we attempt to create the geofences on the first batch, we need the initial trigger for enter,
        // plus the dwell trigger when a dwell time is set
        int initialTrigger = GeofencingRequest.INITIAL_TRIGGER_ENTER |
                             (geofenceConfig.minDwellTimeForValidEntry > 0 ? GeofencingRequest.INITIAL_TRIGGER_DWELL : 0);

        builder.setInitialTrigger(initialTrigger);
        builder.addGeofences(geofenceList);

        return builder.build();
    }

    /**
     * Returns a copy, so callers cannot change the list that later requests register.
     */
    public List<Geofence> getGeofenceList() {
        return new ArrayList<Geofence>(geofenceList);
    }

    /**
     * New fences replace those in geofenceList, and the whole list is submitted.
     * Without location permission nothing is registered, but the list is still replaced.
     */
    private void updateGeofences(UserLocation newUserLocation, List<StoreLocation> locations) {
        // locations must not be null, since its size is read for the first log line.
        final String                        msg                 = "updateGeofences() -  - ";

        Log.GEO.v(LOG_TAG, msg + "entering with last location at " + newUserLocation + " and " + locations.size() + " locations");

        GeofencingClient geofencingClient;

        // Clearing and refilling the same list object keeps getGeofencingRequest, which reads the
        // field, in step with this batch.
        geofenceList.clear();
        geofenceList.addAll(buildGeofenceList(newUserLocation, locations));

        geofencingClient = LocationServices.getGeofencingClient(context);

        // The add goes out only with permission; failures are sent as a device log entry and
        // logged, and the list keeps the new fences either way.
        if(M2MBeaconMonitor.checkLocationPermission(context)){
            geofencingClient.addGeofences(getGeofencingRequest(), getGeofencePendingIntent(context)).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    Log.GEO.d(LOG_TAG, "updateGeofences() - geofence request for "+ geofenceList.size() +" geofences created");

                    UiUtil.toast(context, "Geofence Updated."+ geofenceList.size() +" geofence created");
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    M2MServiceUtil.sendDeviceLogEntry(context, "log", e);
                    Log.GEO.e(LOG_TAG, "updateGeofences() - Failure to create GeoFences, message=" + e.getLocalizedMessage());
                }
            });
        }else{
            Log.GEO.e(LOG_TAG, "updateGeofences() -  NO Fine Access location.");
        }
    }

    /**
     * Kicks off the process of downloading locations.
     */
    public void  initiateLocationsFetch(final Context appContext, final UserLocation _imLocation) {
        // Only one fetch runs at a time: the flag is set before any asynchronous work and cleared
        // on each terminal path below.
        final String msg                    = "initiateLocationsFetch() - ";

        if (locationFetchRunning) {
            Log.GEO.w(LOG_TAG, msg + "already running");
            return;
        }

        Log.GEO.v(LOG_TAG, msg + "kicking off a new location refresh");

        if (appContext == null) {
            Log.GEO.v(LOG_TAG, msg + "context is null, so returning");

            return;
        }

        Log.GEO.v(LOG_TAG, msg + "context is " + appContext);

        // The caller's context replaces the manager's for all later work, including the callbacks
        // below.
        context = appContext;
        GeofenceConfig geofenceConfig = GeofenceConfig.load(appContext);

        // Set before the reset task is queued, so that task sees it when it runs.
        locationFetchRunning = true;

        analyticsManager.fireEvent("location_fetch_started");

        // safety reset of the running flag in case the fetch never finishes
        ExecutorUtil.executeNetworkTask(()->{
            // Scheduled desiredAccuracyTimeout + 30 seconds after start, 50 for a timeout of 20;
            // if no other path has cleared the flag by then, it clears it and fires the finished
            // event without stopping any task still in progress.
            if (locationFetchRunning) {
                Log.GEO.v(LOG_TAG, "locationFetchRunning safety flag reset enacted");

                locationFetchRunning = false;

                analyticsManager.fireEvent("location_fetch_finished");
            }
        }, geofenceConfig.desiredAccuracyTimeout + 30);

        // Runs with either a fresh location or null; it picks the fresh location over the
        // fallback, builds the net task with its success and error listeners, then starts it.
        final LocationCallback whenWeHaveLocation = (Location location) -> {
            final String msgInner = msg + " - whenWeHaveLocation - ";

            Log.GEO.v(LOG_TAG, msgInner + "entering");

            // Disabled location services are only logged; the fetch still goes ahead.
            if(!LocationUtil.isLocationEnabled(context)){
                Log.PUB_INFO.e("inmarket.M2M","LOCATION is Disabled");
            }

            // With neither a fresh location nor a fallback the fetch ends here and clears the
            // flag.
            if (location == null && _imLocation == null) {
                Log.w(LOG_TAG, msgInner + "location and _imLocation was null.  Location fetch has failed, finally.  Returning.");

                locationFetchRunning = false;

                analyticsManager.fireEvent("location_fetch_finished");

                return;
            }

            final UserLocation imLocation;

            // Check if location is null, using the passed in _imLocation as a fall back.
            if (location == null) {
                Log.w(LOG_TAG, msgInner + "location was null.  Falling back to passed in location");

                imLocation = new UserLocation(_imLocation);
            } else {
                imLocation = new UserLocation(location);
            }

            GetLocationsNetTask getLocationsNetTask = new GetLocationsNetTask(imLocation);
            // On success the flag is cleared, then the retry count is set to -1, the failing
            // counter to 0, and the request point and time are stored in one commit;
            // evaluateLocationRefreshRequirement measures distance and age from these.
            getLocationsNetTask.setSuccessListener(() -> {
                locationFetchRunning = false;

                analyticsManager.fireEvent("location_fetch_finished");

                Context taskContext = context;

                persistentState.setLocationRefreshRetryCount(-1)
                               .setLocationUpdatesFailingToTriggerFetch(0)
                               .setLastSuccessfulLocationsRequestedAt(imLocation)
                               .setLastSuccessfulLocationsRequestTime(System.currentTimeMillis())
                               .commit();

                List<StoreLocation> locations;
                locations = getLocationsNetTask.locations;

                // A null or empty batch leaves the previous geofences and stored batch unchanged.
                if (locations != null && locations.size() > 0) {
                    Log.GEO.v(LOG_TAG, msgInner + "locations have size " + getLocationsNetTask.locations.size());

                    // Listeners are told first, then the batch is persisted for getClosestTo, then
                    // the fences are rebuilt.
                    LocationManagerCallbacks.storeLocationsRefreshed(imLocation, locations);
                    setLastNetworkRequestedBatch(context, locations);

                    analyticsManager.fireEvent("on_get_locations_net_task_success");

                    updateGeofences(imLocation, locations);
                } else {
                    analyticsManager.fireEvent("on_get_locations_net_task_bad_data");

                    Log.GEO.v(LOG_TAG, msgInner + "locations apparently unavailable");
                }

                // start listening for location updates
                if (!locUpRegHandler.isRegisteredForLocationUpdates()) {
                    Log.GEO.v(LOG_TAG, msgInner + "we are not registered for location updates, so STARTING LOCATION SERVICE FROM RECEIVER");

                    // Uses the context captured when this listener ran; startService still applies
                    // its opt-in, permission and in-process checks.
                    startService(taskContext.getApplicationContext());
                } else {
                    Log.GEO.v(LOG_TAG, msgInner + "already registered for location updates");
                }
            });

            // Clears the flag first, then raises State's retry count and reschedules the same task
            // in 30 seconds while getRetryLocationLoc() stays positive; otherwise the location
            // goes to the failed-location log. A retried task runs with locationFetchRunning
            // already false.
            getLocationsNetTask.setErrorListener((M2MError e) -> {
                Log.GEO.v(LOG_TAG, msgInner + "there was an error in the locations fetch request " + e.toString());

                locationFetchRunning = false;

                analyticsManager.fireEvent("location_fetch_finished");

                // check for locations download retry count and try again if enabled
                State state = State.singleton();

                state.incrementRetryLocationCount();
                if (state.getRetryLocationLoc() > 0) {
                    // retry in 30 seconds
                    ExecutorUtil.executeNetworkTask(getLocationsNetTask, 30);
                } else {

                    analyticsManager. fireEvent("on_get_locations_net_task_error");

                    FailedLocLogger.logger(context).addLocation(imLocation);
                }
            });

            // trigger a locations refresh
            analyticsManager.fireEvent("on_get_locations_net_task");

            // Retry tracking in State is reset before this task's first run.
            State.singleton().resetRetryLocationLoc();

            ExecutorUtil.executeNetworkTask(getLocationsNetTask, 0);
        };


        //If Location Refresh Check is enabled and the user accuracy is worse than our threshold in GeofenceConfig
        if(geofenceConfig.locationRefreshAccuracyCheckEnabled && geofenceConfig.desiredAccuracy > 0 && geofenceConfig.desiredAccuracyTimeout > 0 && _imLocation.getAccuracy() > geofenceConfig.desiredAccuracy) {
            // A more accurate reading is sought only when the check is enabled, both thresholds
            // are positive and the given accuracy is worse, for example 120 against a desired 50.
            // Both branches read _imLocation, so callers must pass a non-null location.
            Log.GEO.v(LOG_TAG, msg + _imLocation.getAccuracy() +" accuracy was less than desired " + geofenceConfig.desiredAccuracy + ", so fetching high accuracy fix ");

            // After the timeout this callback may receive null from getLastLocation, which
            // whenWeHaveLocation handles by falling back to _imLocation.
            getFreshLocation(context,geofenceConfig.desiredAccuracyTimeout,geofenceConfig.desiredAccuracy,(Location location)-> {
                whenWeHaveLocation.onLocation(location);
            });

        } else {
            Log.GEO.v(LOG_TAG, msg + "accuracy was fine, so moving forward");

            whenWeHaveLocation.onLocation(_imLocation.getLocation());
        }
    }

    /**
     * Written asynchronously with apply() under "currentInterval" in the SDK's shared preferences;
     * getCurrentInterval returns 0 if it was never set.
     */
    public void setCurrentInterval(final Context appContext, final int value) {
        M2MServiceUtil.getSharedPrefs(appContext).edit().putInt("currentInterval", value).apply();
    }

    public int getCurrentInterval(final Context appContext) {
        return M2MServiceUtil.getSharedPrefs(appContext).getInt("currentInterval", 0);
    }

    /**
     * Returns the live list, not a copy, unlike getGeofenceList.
     */
    public List<Geofence> getEnteredGeofenceList() {
        return enteredGeofenceList;
    }

    /**
     * Holds the batch from the last fetch that returned at least one location.
     */
    public List<StoreLocation> getLastNetworkRequestedBatch() {

        return persistentState.getLastNetworkRequestedBatch();
    }

    /**
     * Copies the batch into a new ArrayList before persisting, so later additions or removals on
     * the caller's list don't change the stored batch.
     */
    private void setLastNetworkRequestedBatch(Context context, List<StoreLocation> value) {
        ArrayList<StoreLocation> newList = new ArrayList<>(value);
        persistentState.setLastNetworkRequestedBatch(newList).commit();
    }

    /**
     * Returns the stored store nearest to the user, or null when the batch is empty. It relies on
     * sortRelativeTo reordering the stored list itself, since index 0 is read afterwards, and that
     * reordering happens under only the read lock.
     */
    public synchronized StoreLocation getClosestTo(Context applicationContext, UserLocation newUserLocation) {

        String msg = "getClosestTo(context, newUserLocation:"+newUserLocation+") - ";
        persistentState.getReadWriteLock().readLock().lock();
        try {
            List<StoreLocation> _locations;
            synchronized (persistentState.getLastNetworkRequestedBatch()) {
                _locations = persistentState.getLastNetworkRequestedBatch();
            }

            Log.GEO.d(LOG_TAG, msg + "we have "+_locations.size() +" StoreLocations to eval");
            if(_locations.size() <=0){
                Log.GEO.d(LOG_TAG, msg + "no locations available to evaluate");
                return null;
            }
            // sort locations
            LocationUtil.sortRelativeTo(_locations, newUserLocation);
            StoreLocation result = _locations.get(0);
            Log.GEO.d(LOG_TAG, msg + "returning StoreLocation:"+result);
            return result;
        }finally {
            persistentState.getReadWriteLock().readLock().unlock();


        }



    }

    /**
     * onCompletion, when given, runs once on every path: at once when no pending intent exists or
     * permission is missing, otherwise after removal succeeds or fails. geofenceList is cleared
     * only when no intent exists or removal succeeds.
     */
    public void removeAllGeofences(Runnable onCompletion) {
        final String msg = "removeAllGeofences(" + onCompletion + ") - ";

        Log.GEO.d(LOG_TAG, msg + " entered");

        // only look up an existing pending intent, don't create one
        PendingIntent pendingIntent = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                                    ? getGeofencePendingIntent(context, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE)
                                    : getGeofencePendingIntent(context, PendingIntent.FLAG_NO_CREATE);
        // FLAG_NO_CREATE yields null when no matching intent exists, which means there are no
        // registered fences to remove.
        if (pendingIntent == null) {
            Log.GEO.d(LOG_TAG, msg + "no geofence pending intent exists");

            geofenceList.clear();

            if (onCompletion != null) onCompletion.run();

            return;
        }

        GeofencingClient geofencingClient = LocationServices.getGeofencingClient(context);
        if(M2MBeaconMonitor.checkLocationPermission(context)){
            // The removal intent is fetched with FLAG_UPDATE_CURRENT and matches the one found
            // above by target class and request code.
            geofencingClient.removeGeofences(getGeofencePendingIntent(context)).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            // Listeners learn that geofencing is off only after a successful
                            // removal.
                            LocationManagerCallbacks.geofencingStateChange(false, null, null);

                            UiUtil.toast(context, "geofences removed");

                            Log.GEO.d(LOG_TAG, "Success on ResultCallback, geofences removed");

                            geofenceList.clear();

                            if(onCompletion != null) onCompletion.run();
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // On failure geofenceList is kept, and the completion runs before the
                            // failure is logged.
                            if(onCompletion != null) onCompletion.run();

                            Log.GEO.d(LOG_TAG, msg+ "Failure to remove GeoFences, message=" + e.getLocalizedMessage());
                        }
                    });
        }else{
            Log.GEO.d(LOG_TAG, msg + " NO Fine Access location.");
            if(onCompletion != null) onCompletion.run();
        }
    }

    /**
     * Requests high accuracy location updates until a fix with the expected accuracy arrives; falls back to the last
     * known location when none arrived within the timeout
     */
    @SuppressLint("MissingPermission")
    public void getFreshLocation(final Context appContext, int timeOutInSecs, long expectedAccuracy, final LocationCallback callback) {
        // Requests high-accuracy updates with a 100 ms fastest interval that expire after the
        // timeout; a timer one second past the timeout calls getLastLocation if no accurate
        // reading was accepted. With a timeout of 20 the request expires after 20000 ms and the
        // fallback runs at 21 seconds.
        Log.GEO.v(LOG_TAG, "location update for side service");

        final String logPrefix    = "getLocationUpdate(appContext," + timeOutInSecs +"," +expectedAccuracy+","+callback + ") - ";
        // The client is built from the manager's context; appContext is used only for the
        // last-location fallback.
        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        Log.GEO.v(LOG_TAG, logPrefix + "timeout in Secs: "+timeOutInSecs);
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setFastestInterval(100);
        mLocationRequest.setExpirationDuration(timeOutInSecs*1000);
        // Shared by the update callback and the fallback timer; once it is true, the timer skips
        // its fallback.
        AtomicBoolean gotLocation = new AtomicBoolean(false);

        ExecutorUtil.executeNetworkTask(()->{
            if(gotLocation.get() == false){
                Log.GEO.v(LOG_TAG, "Using Last Location after "+timeOutInSecs +" secs");
                getLastLocation(appContext,callback);
            }
        },timeOutInSecs + 1);

        long startLocationRequestTime = System.currentTimeMillis();


        // Drops any earlier request's updates, so only one fresh-location request is active at a
        // time.
        if(locationCallback != null){
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
        locationCallback = new com.google.android.gms.location.LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                Log.GEO.v(LOG_TAG, logPrefix +"location update :onLocationChanged:"+ locationResult.toString());

                if(locationResult.getLastLocation() != null){
                    Location locationNew = locationResult.getLastLocation();


                    if(locationNew == null){
                        Log.PUB_INFO.e("inmarket.M2M",logPrefix +"locationResult.getLastLocation() returns null");
                        return;
                    }

                    // The first reading also goes to locationUpdatedHandler when no last user
                    // location is stored, whatever its accuracy.
                    if(persistentState.getLastUserLocation()==null ){
                        locationUpdatedHandler.onLocationChange(new UserLocation(locationNew));
                    }
                    // A reading counts only when strictly more accurate than expected, for example
                    // 30 against 50; at 50 or worse updates keep running and gotLocation stays
                    // false.
                    if(locationNew.getAccuracy() < expectedAccuracy) {
                        Log.PUB_INFO.i("inmarket.M2M",logPrefix + "onLocationChanged:Accuracy is "+locationNew.getAccuracy());
                        // Within the timeout the callback receives the reading; after it the
                        // reading is only logged, since the fallback timer has already taken over.
                        // In both cases updates are removed below.
                        if (System.currentTimeMillis() - startLocationRequestTime < timeOutInSecs * 1000) {

                            if(locationNew.getAccuracy() < expectedAccuracy){
                                Log.PUB_INFO.i("inmarket.M2M",logPrefix+ "callback.onLocation - got desired accuracy");
                                gotLocation.set(true);
                                callback.onLocation(locationNew);

                            }
                        } else {
                            Log.PUB_INFO.i("inmarket.M2M",logPrefix + "Fetch Location is taking longer than,"+timeOutInSecs+" seconds");
                        }

                        // After the first accurate reading, updates are removed and the static
                        // callback is cleared, so the next getFreshLocation has nothing to remove.
                        if(locationCallback != null) {
                            mFusedLocationClient.removeLocationUpdates(locationCallback).addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    Log.PUB_INFO.i("inmarket.M2M", logPrefix+"Success RemovingLocationUpdates ");
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    Log.PUB_INFO.i("inmarket.M2M", logPrefix+"Failure RemovingLocationUpdates"+ e.getLocalizedMessage());
                                }
                            });
                            locationCallback = null;
                        }
                    }else{
                        gotLocation.set(false);
                        Log.PUB_INFO.i("inmarket.M2M",logPrefix + "Accuracy is "+locationNew.getAccuracy());
                    }
                }
            }
        };




        // Results are delivered on the main looper, so the callback above runs on the main thread.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, Looper.getMainLooper());
    }

    /**
     * Passes the last known location straight to the callback, which may be null when the provider
     * has none; on failure the callback is never called.
     */
    @SuppressLint("MissingPermission")
    public void getLastLocation(final Context context, final LocationCallback callback) {
        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);

        mFusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                Log.GEO.v(LOG_TAG, "location update :Using Last Location");
                callback.onLocation(location);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });
    }

    /**
     * Fetches a location fix: the last known location when the timeout is 0, a fresh fix otherwise.
     * Returns false when the location permission is missing.
     */
    public boolean getLocationUpdate(final Context appContext, final int timeOutInSecs, final LocationCallback callback) {
        // Fresh readings must be better than 50 meters, the unit Location.getAccuracy reports. A
        // true result means a request was started, not that a location arrived.
        if(M2MBeaconMonitor.checkLocationPermission()){
            if(timeOutInSecs ==0){
                //Fetch Location Quickly if timeout is 0. The Device may or may not have latest location.
                getLastLocation(appContext,callback);
            }else{
                //Asking for Accuracy in Fused Location as 50 so that we get Last or better
                getFreshLocation(appContext, timeOutInSecs, 50, callback);
            }

        }else{
            return false;
        }
        return true;
    }

    public void fireLocationChange(UserLocation location){
        if(locationUpdatedHandler!= null) {
            locationUpdatedHandler.onLocationChange(
                    location
            );
        }else{
            Log.GEO.w(LOG_TAG, "fireLocationChange locationUpdatedHandler is null so no location change event was fired");

        }
    }

    /**
     * context is dereferenced before the null-intent check, so singleton must have set it already.
     */
    private void handleIntent(Intent intent) {
        // just in case
        context = context.getApplicationContext();

        final String msg = " - " + intent;

        if (intent == null) {
            Log.GEO.d(LOG_TAG, "handleIntent() - Received null intent" + msg);
            sendDeviceLogEntry("Received null intent" + msg);

            return;
        }

        if (intent.getAction() == null || (!intent.getAction().equals(LOCATION_REQUEST_ACTION) && !intent.getAction().equals(LOCATION_STOP_SERVICE) && !intent.getAction().equals(LOCATION_RESTART_SERVICE))) {
            Log.GEO.d(LOG_TAG, "handleIntent() - Bad intent" + msg);
            sendDeviceLogEntry("Bad intent" + msg);

            return;
        }

        // Re-selects the handler, so a config change made since the last intent takes effect
        // before acting.
        singleton(context).updateLocationUpdateRegistrationHandler();

        if ((intent.getAction() != null) && (intent.getAction().equals(LOCATION_REQUEST_ACTION))) {
            Log.GEO.d(LOG_TAG, "handleIntent() - Interpreting as a start intent; registered for loc: " + locUpRegHandler.isRegisteredForLocationUpdates() + msg);

            sendDeviceLogEntry("Interpreting as a start intent; registered for loc: " + locUpRegHandler.isRegisteredForLocationUpdates() + msg);

            // Registers through the current handler; the in-process start guard stays set until
            // stopService runs.
            locUpRegHandler.registerForLocationUpdates();
        } else if ((intent.getAction() != null) && (intent.getAction().equals(LOCATION_STOP_SERVICE))) {
            Log.GEO.d(LOG_TAG, "handleIntent() - Interpreting as a stop intent; registered for loc: " + locUpRegHandler.isRegisteredForLocationUpdates() + msg);

            sendDeviceLogEntry("Interpreting as a stop intent; registered for loc: " + locUpRegHandler.isRegisteredForLocationUpdates() + msg);

            // Fences are removed before updates are unregistered, but removal completes
            // asynchronously and may finish after the unregister.
            removeAllGeofences(null);

            locUpRegHandler.unregisterForLocationUpdates();
        } else if ((intent.getAction() != null) && (intent.getAction().equals(LOCATION_RESTART_SERVICE))) {
            Log.GEO.d(LOG_TAG, "handleIntent() - Interpreting as a restart intent" + msg);

            sendDeviceLogEntry("Interpreting as a restart intent" + msg);

            // stop and restart listening for location updates
            locUpRegHandler.unregisterForLocationUpdates(() -> {
                // Registering from the unregister completion keeps the restart from registering
                // while the old registration is still being removed.
                locUpRegHandler.registerForLocationUpdates();
            });
        }

    }

    /**
     * Sends a device log entry tagged as "location-manager".
     */
    public void sendDeviceLogEntry(String message) {
        M2MServiceUtil.sendDeviceLogEntry(context, "location-manager", message);
    }

    /**
     * Boundary region, radius included, persisted by the last buildGeofenceList run that had a
     * positive boundaryRegionRadius.
     */
    public StoreLocation getLastBoundaryRegion() {
        return persistentState.getLastBoundaryRegion();
    }

    public UserLocation lastUserLocation() {
        return persistentState.getLastUserLocation();
    }

    /**
     * Chooses the alarm or Fused API handler from GeofenceConfig.alarmsOverLocationUpdate. It
     * keeps the current handler when it already matches; when switching, it unregisters the old
     * handler's updates first so they are not left running alongside the new one.
     */
    private void updateLocationUpdateRegistrationHandler() {
        final GeofenceConfig geofenceConfig = GeofenceConfig.load(context);
        Class<? extends LocationUpdateRegistrationHandler> desiredType = (geofenceConfig.alarmsOverLocationUpdate)
                ? AlarmLocationUpdateRegHandler.class
                : FusedApiLocationUpdateRegHandler.class;

        Log.v(LOG_TAG, "updateLocationUpdateRegistrationHandler() -  using " + desiredType.getSimpleName());

        if (locUpRegHandler != null) {
            // isAssignableFrom also accepts a subclass of the desired type as a match.
            if (desiredType.isAssignableFrom(locUpRegHandler.getClass())) {
                // we're already using the desired handler type
                return;
            }

            // when switching handlers, stop the location updates of the current one
            if (locUpRegHandler.isRegisteredForLocationUpdates()) {
                locUpRegHandler.unregisterForLocationUpdates();
            }
        }

        // Passes the static instance, which is this object because only singleton creates one.
        locUpRegHandler = (geofenceConfig.alarmsOverLocationUpdate)
                        ? new AlarmLocationUpdateRegHandler(context, instance)
                        : new FusedApiLocationUpdateRegHandler(context, instance);
    }

    /**
     * Epoch milliseconds, from System.currentTimeMillis(), of the last successful locations fetch.
     */
    public long getLastSuccessfulLocationsRequestTime() {
        return this.persistentState.getLastSuccessfulLocationsRequestTime();
    }

    /**
     * User location at which the last successful locations fetch was made, or null before the
     * first one.
     */
    public UserLocation getLastSuccessfulLocationsRequestedAt() {
        return this.persistentState.getLastSuccessfulLocationsRequestedAt();
    }

}
