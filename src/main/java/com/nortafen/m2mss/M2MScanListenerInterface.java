package com.nortafen.m2mss;

import com.nortafen.m2m.M2MListenerInterface;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ScanSense callbacks, on top of the beacon monitor's.
 */
public interface M2MScanListenerInterface extends M2MListenerInterface {
    void onAvailableScanLocations(JSONArray availableLocations);

    void onAvailableProducts(String locationId, JSONArray availableProducts);

    void didShowScanner();

    void onSuccessfulScan(String locationId, JSONObject scanProduct);

    void onFailedScan(String locationId, JSONObject scanProduct, JSONObject data);

    void onScanSenseDismissed();
}
