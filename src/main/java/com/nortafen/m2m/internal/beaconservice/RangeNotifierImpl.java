package com.nortafen.m2m.internal.beaconservice;

import android.content.Context;

import com.nortafen.m2m.internal.data.IBeacon;
import com.nortafen.notouch.altbeacon.beacon.Beacon;
import com.nortafen.notouch.altbeacon.beacon.RangeNotifier;
import com.nortafen.notouch.altbeacon.beacon.Region;

import java.util.Collection;

/**
 * Ranging callbacks of the beacon service: each ranged beacon is counted in the service state
 * (and in the naked ranging set while a web page asked for ranging).
 */
public class RangeNotifierImpl implements RangeNotifier {
    private final Context context;
    private final ServiceState serviceState;

    public RangeNotifierImpl(Context context, ServiceState serviceState) {
        this.context = context.getApplicationContext();
        this.serviceState = serviceState;
    }

    @Override
    public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
        for (Beacon beacon : beacons) {
            IBeacon iBeacon = new IBeacon(beacon);
            iBeacon.setRegion(region);
            if (serviceState.isNakedRanging()) {
                serviceState.beaconSeenDuringNakedRanging(iBeacon);
            } else {
                serviceState.beaconSeenDuringRanging(iBeacon);
            }
        }
    }
}
