// Stand-in for the beacon library the SDK relocates under com.nortafen.notouch.altbeacon
// (AltBeacon android-beacon-library, not served here): region entry/exit callbacks.
package com.nortafen.notouch.altbeacon.beacon;

public interface MonitorNotifier {
    int INSIDE = 1;
    int OUTSIDE = 0;

    void didEnterRegion(Region region);

    void didExitRegion(Region region);

    void didDetermineStateForRegion(int state, Region region);
}
