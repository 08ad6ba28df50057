/*
 * Connects the app to the M2M ScanSense SDK through a singleton that listens on the event bus. On
 * start, foreground and member-ID events it sets the publisher user ID from
 * AppUtils.getConfigString(), and it requests scan locations when location permission is granted.
 * One shared listener takes the results, counts the distinct locations, stores the count under
 * "scansense_locations_count", posts ScanSenseLocationsEvent and unregisters itself. getInstance()
 * must run before bus events can reach these handlers, because that is where the instance is
 * registered. Foreground and permission events fetch on new threads that call Looper.prepare()
 * first.
 */
package com.lanletix.android.inboxdollars.sdks.scansense;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanletix.android.inboxdollars.R;
import com.nortafen.m2m.M2MBeaconMonitor;
import com.nortafen.m2mss.M2MScanSense;
import com.nortafen.m2mss.M2MScanSenseListener;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Location;
import com.lanletix.android.inboxdollars.networking.events.ScanSenseLocationsEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ContextHolder;
import unnamed.AppUtils;
import unnamed.BusProvider;
import unnamed.ContextHolder2;
import unnamed.MemberIdEvent;
import unnamed.PermissionResultEvent;

/**
 * Provides M2M ScanSense API
 */

public class ScanSenseIntg {
    /**
     * Created lazily by getInstance() and never reset in this class.
     */
    public static ScanSenseIntg instance;
    /**
     * Set on each foreground event; read later by the permission-result handler and by
     * fetchScanLocationsForCurrentActivity.
     */
    public static BaseActivity currentActivity;
    public static M2MScanSenseListener scanLocationsListener = new M2MScanSenseListener() {
        @Override
        public void onAvailableScanLocations(JSONArray scanLocations) {
            Gson gson = new Gson();
            Type typeResult = new TypeToken<List<Location>>() {
            }.getType();
            List<Location> availableLocations = gson.fromJson(scanLocations.toString(), typeResult);
            // Duplicates are removed with List.contains, so Location.equals decides what counts as
            // distinct; for example, entries A, B, A give a stored count of 2.
            List<Location> distinctLocations = new ArrayList<>();
            for (Location location : availableLocations) {
                if (!distinctLocations.contains(location))
                    distinctLocations.add(location);
            }
            InboxDollarsApplication.appContext.getPreferences().edit().putInt("scansense_locations_count", distinctLocations.size()).apply();
            BusProvider.getBus().post(new ScanSenseLocationsEvent());
            // Undoes the registerListener call made in getInstance().
            M2MScanSense.unregisterListener(getScanLocationsListener());
        }

        @Override
        public void onError(JSONObject error) {
            // Errors are only logged; the stored count stays as it was and nothing is posted to
            // the bus.
            Log.e(ScanSenseIntg.class.getSimpleName(), "Error on getting Scan locations: " + error.toString());
        }
    };

    public static M2MScanSenseListener getScanLocationsListener() {
        return scanLocationsListener;
    }

    public static ScanSenseIntg getInstance() {
        if (instance == null) {
            instance = new ScanSenseIntg();
            BusProvider.getBus().register(instance);
            M2MScanSense.registerListener(scanLocationsListener);
        }
        return instance;
    }

    /**
     * Runs on the worker thread started by onAppForegrounded and prepares a Looper on it before
     * the SDK call. The holder's context must be a BaseActivity or the cast throws, and nothing is
     * fetched without location permission.
     */
    public static void fetchScanLocations(ContextHolder2 activity) {
        Looper.prepare();
        BaseActivity acti = (BaseActivity) activity.getContext();
        if (acti != null && M2MBeaconMonitor.checkLocationPermission(acti)) {
            M2MScanSense.getScanLocations(acti, scanLocationsListener);
        }
    }

    public static void fetchScanLocationsForCurrentActivity() {
        Looper.prepare();
        M2MScanSense.getScanLocations(currentActivity, scanLocationsListener);
    }

    @Subscribe
    public void onAppForegrounded(final ContextHolder2 activity) {

        String memberId = AppUtils.getConfigString();
        M2MScanSense.setPublisherUserId(memberId);

        currentActivity = (BaseActivity) activity.getContext();
        InboxDollarsApplication.appContext.getPreferences();

        // The fetch runs on a new thread so the bus handler returns without waiting for the SDK.
        new Thread(() -> fetchScanLocations(activity)).start();
    }

    @Subscribe
    public void onAppStarted(ContextHolder event) {

        M2MBeaconMonitor.initApplication(InboxDollarsApplication.appContext, InboxDollarsApplication.appContext.getString(R.string.m2m_application_uuid));
        String memberId = AppUtils.getConfigString();
        M2MScanSense.setPublisherUserId(memberId);

    }

    @Subscribe
    public void onMemberIdAvailableEvent(MemberIdEvent e) {
        String memberId = AppUtils.getConfigString();

        M2MScanSense.setPublisherUserId(memberId);
        // This local hides the static currentActivity and is read from the application, so it does
        // not depend on a foreground event having set the static field.
        Activity currentActivity = InboxDollarsApplication.appContext.getCurrentActivity();
        boolean locationPermissionGranted = false;
        if (currentActivity != null) {
            locationPermissionGranted = M2MBeaconMonitor.checkLocationPermission(currentActivity);
        }

        if (locationPermissionGranted)
            M2MScanSense.getScanLocations(currentActivity, scanLocationsListener);

    }

    @Subscribe
    public void onPermissionRequestResultsEvent(PermissionResultEvent e) {
        // Uses the static activity set by onAppForegrounded and ignores the event's request code
        // and grant results. The service is started, and a fetch run, only when this fresh
        // permission check passes.
        boolean locationPermissionGranted = M2MBeaconMonitor.checkLocationPermission(currentActivity);
        if (locationPermissionGranted) {
            M2MBeaconMonitor.startService();
            if (currentActivity != null) {
                new Thread(() -> fetchScanLocationsForCurrentActivity()).start();
            }
        }
    }
}
