// Stand-in for the beacon library the SDK relocates under com.nortafen.notouch.altbeacon
// (AltBeacon android-beacon-library, not served here): the object a BeaconManager binds.
package com.nortafen.notouch.altbeacon.beacon;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public interface BeaconConsumer {
    void onBeaconServiceConnect();

    Context getApplicationContext();

    void unbindService(ServiceConnection connection);

    boolean bindService(Intent intent, ServiceConnection connection, int mode);
}
