/*
 * Wraps Android runtime permission requests for call log, camera, fine location, phone call and
 * SMS read access behind static helpers. Each ask method checks the grant first and answers the
 * listener at once when it is already held. Otherwise it stores the listener keyed by permission
 * name, records the request time and asks the system under one shared request code. The hosting
 * activity must forward its permission result callback to onActivityPermissionsResult, which looks
 * up, notifies and drops each stored listener and flags answers that came back within 200 ms as
 * instant denials.
 */
package com.nortafen.m2mss.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

public class Permissions {
    /**
     * Window below which an answer counts as instant; e.g. a result 150 ms after the request gives
     * instantDeny true, while 250 ms gives false.
     */
    private static final long INSTANT_DENY_DURATION = 200; // ms
    /**
     * Time of the latest request, shared by every permission, so each new request overwrites it.
     */
    private static long askedAt = 0;
    public static final int REQUEST_CODE = 130;
    /**
     * Keyed by permission name, so a second ask for the same permission before its answer replaces
     * the first listener.
     */
    private static Map<String, Listener> listeners = new HashMap<>();

    public static void askForCallLogsPermission(Activity activity, Listener listener) {
        askForPermission(activity, Manifest.permission.READ_CALL_LOG, listener);
    }

    public static void askForCameraPermission(Activity activity, Listener listener) {
        askForPermission(activity, Manifest.permission.CAMERA, listener);
    }

    public static void askForLocationPermission(Activity activity, Listener listener) {
        askForPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION, listener);
    }

    private static void askForPermission(Activity activity, String permission, Listener listener) {
        // Already granted: the listener hears ok=true, instantDeny=false right away and no system
        // request is made.
        if(hasPermission(activity, permission)) {
            if(listener != null)
                listener.onResult(true, false);
            return;
        }
        // With a null listener nothing is stored, so the later result for this permission reaches
        // no one.
        if(listener != null)
            listeners.put(permission, listener);
        askedAt = System.currentTimeMillis();
        ActivityCompat.requestPermissions(activity, new String[] { permission }, REQUEST_CODE);
    }

    public static void askForPhoneCallPermisison(Activity activity, Listener listener) {
        askForPermission(activity, Manifest.permission.CALL_PHONE, listener);
    }

    public static void askForSms(Activity activity, Listener listener) {
        askForPermission(activity, Manifest.permission.READ_SMS, listener);
    }

    public static boolean hasCallLogsPermission(Activity activity) {
        return hasPermission(activity, Manifest.permission.READ_CALL_LOG);
    }

    public static boolean hasCameraPermission(Activity activity) {
        return hasPermission(activity, Manifest.permission.CAMERA);
    }

    public static boolean hasLocationPermission(Activity activity) {
        return hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static boolean hasPermission(Activity activity, String permission) {
        // A null activity reads as not granted rather than throwing.
        return activity != null && ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPhoneCallPermission(Activity activity) {
        return hasPermission(activity, Manifest.permission.CALL_PHONE);
    }

    public static boolean hasSmsPermission(Activity activity) {
        return hasPermission(activity, Manifest.permission.READ_SMS);
    }

    public static void onActivityPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Results under other request codes are ignored, so the activity can forward every
        // permission callback here.
        if(requestCode == REQUEST_CODE) {

            for(int i=0; i<permissions.length; i++) {
                String permission = permissions[i];
                Listener listener = listeners.get(permission);

                boolean ok = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                // Measured against the single askedAt, so with overlapping requests it reflects
                // the most recent one.
                boolean instantDeny = System.currentTimeMillis() - askedAt < INSTANT_DENY_DURATION;

                if (listener != null)
                    listener.onResult(ok, instantDeny);
                // Removed whether or not a listener was found, so each stored listener fires at
                // most once.
                listeners.remove(permission);
            }
        }
    }

    public interface Listener {
        void onResult(boolean ok, boolean instantDeny);
    }
}
