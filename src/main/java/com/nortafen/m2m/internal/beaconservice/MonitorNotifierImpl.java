package com.nortafen.m2m.internal.beaconservice;

import android.content.Context;
import android.location.Location;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.data.IBeacon;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.geofence.LocationManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.IBeaconNotifyExitNetTask;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.notouch.altbeacon.beacon.Beacon;
import com.nortafen.notouch.altbeacon.beacon.BeaconManager;
import com.nortafen.notouch.altbeacon.beacon.MonitorNotifier;
import com.nortafen.notouch.altbeacon.beacon.Region;

import java.util.Date;

/**
 * Region callbacks of the beacon service: entering one of our regions starts a ranging session,
 * leaving it is reported to /i-beacon/notify-exit, and a feral beacon is kept for notify-wild.
 */
public class MonitorNotifierImpl implements MonitorNotifier {
    private static final String TAG = "inmarket." + MonitorNotifierImpl.class.getSimpleName();
    private final Context context;
    private final ServiceState serviceState;

    public MonitorNotifierImpl(Context context, ServiceState serviceState) {
        this.context = context.getApplicationContext();
        this.serviceState = serviceState;
    }

    @Override
    public void didEnterRegion(Region region) {
        Log.BT.d(TAG, "didEnterRegion() - " + region);
        if (State.singleton().getRangeStartTime() <= 0) {
            State.singleton().setRangeStartTime(System.currentTimeMillis());
        }
        BeaconManager.getInstanceForApplication(context).startRangingBeaconsInRegion(region);
    }

    @Override
    public void didExitRegion(Region region) {
        Log.BT.d(TAG, "didExitRegion() - " + region);
        BeaconManager.getInstanceForApplication(context).stopRangingBeaconsInRegion(region);
        final IBeaconNotifyExitNetTask task = new IBeaconNotifyExitNetTask();
        task.beacon = new IBeacon(new Beacon(java.util.Arrays.asList(region.getId1(), region.getId2(), region.getId3()), 0, 0, null));
        int timeout = M2MSvcConfig.instance(context).getRefreshLocationTimeout();
        LocationManager.singleton(context).getLocationUpdate(context, timeout, new LocationManager.LocationCallback() {
            @Override
            public void onLocation(Location location) {
                task.location = location;
                ExecutorUtil.executeNetworkTask(task);
            }
        });
    }

    @Override
    public void didDetermineStateForRegion(int state, Region region) {
        Log.BT.d(TAG, "didDetermineStateForRegion() - " + state + " " + region);
    }

    /** Keeps a beacon of no monitored region for the next notify-wild report. */
    public void didSeeFeralBeacon(Beacon beacon) {
        IBeacon iBeacon = new IBeacon(beacon);
        synchronized (serviceState.getFeralBeacons()) {
            IBeacon known = serviceState.getFeralBeacons().get(iBeacon.keyFor());
            if (known == null) {
                iBeacon.setTimestamp(new Date().getTime() / 1000);
                serviceState.getFeralBeacons().put(iBeacon.keyFor(), iBeacon);
            } else {
                known.setCount(known.getCount() + 1);
            }
        }
    }
}
