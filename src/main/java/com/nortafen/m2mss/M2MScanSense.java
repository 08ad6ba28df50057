/*
 * Exposes the scan feature as static entry points over shared singletons: M2MBeaconMonitor for
 * setup and the location check, M2MScanRequestManager for location and product requests,
 * M2MScanManager and M2MSSActivity for the scanner screen, and the M2MScanState listener manager
 * for callbacks. A typical flow calls initApplication, then getScanLocations, getProducts for a
 * chosen location, and showScanner. Location access is a two-step handshake: getScanLocations may
 * ask the user for permission, and the host activity must pass its permission result to
 * onRequestPermissionResult to resume the location request.
 */
package com.nortafen.m2mss;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.nortafen.m2m.M2MBeaconMonitor;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2mss.data.M2MScanState;
import com.nortafen.m2mss.manager.M2MScanManager;
import com.nortafen.m2mss.manager.M2MScanRequestManager;
import com.nortafen.m2mss.view.M2MSSActivity;

import org.json.JSONObject;

public class M2MScanSense {
    /**
     * Ties the request made in requestLocationPermission to the check in
     * onRequestPermissionResult, so both must use this same value.
     */
    private static final int LOCATION_PERMISSION_CODE = 107;

    /**
     * Private so the class is never instantiated and is used only through its static methods.
     */
    private M2MScanSense() {

    }

    // Use to cancel Scanning
    public static void dismissScanner() {
        M2MSSActivity.dismissScanner();
    }

    /**
     * Throws when the shared State holds no context, as the message says happens before
     * initApplication().
     */
    private static Context getContext() {
        Context context = State.singleton().getContext();
        if (context == null) {
            throw new RuntimeException("initApplication() must be called first.");
        }
        return context;
    }

    /**
     * Gets an array of products available for the scan location.
     * @param locationId - The Location ID from @see {onAvailableScanLocations}
     * @param ssListener - The ScanSense listener.
     */
    public static void getProducts(final String locationId,
                                   M2MScanListenerInterface ssListener) {
        // Registers the listener before the request is issued, so it is already in the listener
        // manager when results come back.
        registerListener(ssListener);
        M2MScanRequestManager.getProducts(locationId);
    }

    /**
     * Gets an array of locations available for scanning.
     * @param activity - Activity used to request the location permission if it is missing.
     * @param ssListener - The ScanSense listener.
     */
    public static void getScanLocations(Activity activity,
                                        M2MScanListenerInterface ssListener) {
        registerListener(ssListener);
        // Without permission and with a null activity, neither branch runs and no listener is
        // called.
        if (M2MBeaconMonitor.checkLocationPermission()) {
            M2MScanRequestManager.getScanLocations();
        } else if (activity != null) {
            requestLocationPermission(activity);
        }
    }

    public static void initApplication(Context context, String applicationUuid) {
        M2MBeaconMonitor.initApplication(context, applicationUuid);
    }

    public static void initApplication(Context context,
                                       String applicationUuid,
                                       final String publisherUserId) {
        // Runs before initialisation; a null id is skipped by setPublisherUserId.
        setPublisherUserId(publisherUserId);
        M2MBeaconMonitor.initApplication(context, applicationUuid);
    }

    /**
     * Returns true only for this class's request code when the permission is granted. A false
     * result means either another request code or a denial, and a denial has already been reported
     * to the listeners.
     */
    public static boolean onRequestPermissionResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        if (requestCode == LOCATION_PERMISSION_CODE) {
            // Only the first result is checked, which is ACCESS_FINE_LOCATION given the array
            // order below. An empty array, as from a cancelled dialog, counts as a denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                M2MScanRequestManager.getScanLocations();
                return true;
            } else {
                // Denial is logged and passed to the registered listeners as JSON with code -12.
                M2MError error = new M2MError(-12, "No Locations Permission");
                Log.PUB_INFO.e("inmarket.M2M", "Error:" + error.toJson().toString());
                M2MScanState.singleton().getListenerManager().onError(error.toJson());
            }
        }
        return false;
    }

    public static void registerListener(M2MScanListenerInterface listener) {
        M2MScanState.singleton().getListenerManager().register(listener);
    }

    public static void requestLocationPermission(Activity activity) {
        // If fine location is already granted, nothing is requested and no permission result
        // arrives.
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    },
                    LOCATION_PERMISSION_CODE);
        }
    }

    public static void setPublisherUserId(final String publisherUserId) {
        // A null id leaves the publisher id untouched here.
        if (publisherUserId != null) {
            M2MBeaconMonitor.setPublisherUserId(publisherUserId);
        }
    }

    /**
     * Shows the ScanNGo Scanner
     * @param activity
     * @param locationJson
     * @param productJson
     */
    public static void showScanner(Activity activity, JSONObject locationJson, JSONObject productJson) {
        M2MScanManager.showScanner(activity, locationJson, productJson);
    }

    public static void unregisterListener(M2MScanListenerInterface listener) {
        M2MScanState.singleton().getListenerManager().unregister(listener);
    }
}
