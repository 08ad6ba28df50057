/*
 * Implements the scan listener callbacks by only writing log lines, giving an object that can be
 * registered through M2MScanSense without extra handling. Each message includes the JSON it
 * received, converted with toString.
 */
package com.nortafen.m2mss;

import com.nortafen.m2m.M2MListener;
import com.nortafen.m2m.internal.log.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class M2MScanSenseListener
        extends M2MListener
        implements M2MScanListenerInterface {
    private static String TAG = "inmarket." + M2MScanSenseListener.class.getSimpleName();
    @Override
    public void didShowScanner() {
        Log.PUB_INFO.i("inmarket.M2M", "Showing Scanner ");
    }

    @Override
    public void onAvailableProducts(String locationId, JSONArray json) {
        // Logs through Log.v rather than PUB_INFO; a null array throws a NullPointerException.
        Log.v("inmarket.M2M", "Available Products: " + json.toString());
    }

    @Override
    public void onAvailableScanLocations(JSONArray json) {
        Log.v("inmarket.M2M", "Available Scan Locations: " + json.toString());
    }

    @Override
    public void onFailedScan(String locationId,
                             JSONObject productJson,
                             JSONObject error) {
        // Both error and productJson must be non-null, or toString throws a NullPointerException.
        Log.PUB_INFO.i("inmarket.M2M", "Failed Scanning error: " + error.toString()
                + " for: " + productJson.toString());
    }

    @Override
    public void onScanSenseDismissed() {
        Log.PUB_INFO.i("inmarket.M2M", "ScanSense Dismissed");
    }

    @Override
    public void onSuccessfulScan(String locationId, JSONObject productJson) {
        // A null productJson throws a NullPointerException here.
        Log.PUB_INFO.i("inmarket.M2M", "Successfully scanned " + productJson.toString());
    }
}
