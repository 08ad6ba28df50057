// Stand-in for the beacon library the SDK relocates under com.nortafen.notouch.altbeacon
// (AltBeacon android-beacon-library, not served here): receives scan records no parser took.
package com.nortafen.notouch.altbeacon.beacon.service.scanner;

import android.bluetooth.BluetoothDevice;

public interface NonBeaconLeScanCallback {
    void onNonBeaconLeScan(BluetoothDevice device, int rssi, byte[] scanRecord);
}
