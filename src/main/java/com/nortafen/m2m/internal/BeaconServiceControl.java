package com.nortafen.m2m.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nortafen.m2m.internal.beaconservice.BeaconPeriodicTasksBroadcastReceiver;
import com.nortafen.m2m.internal.beaconservice.BeaconService;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.notouch.altbeacon.beacon.BeaconManager;
import com.nortafen.notouch.altbeacon.beacon.Region;

/**
 * Starts and stops the periodic beacon sessions, and runs the one-off ranging sessions that a
 * sniff-and-tell config or an interstitial page asks for.
 */
public class BeaconServiceControl {
    private static final String TAG = "inmarket." + BeaconServiceControl.class.getSimpleName();
    private static boolean started = false;

    public static synchronized void start(Context context) {
        Context appContext = context.getApplicationContext();
        started = true;
        BeaconService.setContext(appContext);
        BeaconPeriodicTasksBroadcastReceiver.schedule(appContext, 0, false);
    }

    public static synchronized void stop(Context context) {
        Context appContext = context.getApplicationContext();
        started = false;
        BeaconPeriodicTasksBroadcastReceiver.cancel(appContext);
        BeaconService.stopAndUnbind();
    }

    public static synchronized boolean isStarted() {
        return started;
    }

    /** After sleepSeconds, ranges every monitored region for rangeSeconds, then reports what was seen. */
    public static void doSpecialRanging(final Context context, int sleepSeconds, final int rangeSeconds) {
        Log.v(TAG, "doSpecialRanging(" + sleepSeconds + ", " + rangeSeconds + ")");
        State.singleton().incrementRangeNum();
        new Handler(Looper.getMainLooper()).postDelayed(() -> range(context, rangeSeconds), sleepSeconds * 1000L);
    }

    /** Ranges for one session on behalf of the interstitial page; the results go to its ranging listener. */
    public static void doNakedRanging(final Context context) {
        BeaconService.serviceState.setNakedRanging(true);
        range(context, com.nortafen.m2m.internal.data.M2MSvcConfig.instance(context).getSessionTime());
    }

    private static void range(Context context, int seconds) {
        Context appContext = context.getApplicationContext();
        BeaconService.start(appContext);
        BeaconManager beaconManager = BeaconManager.getInstanceForApplication(appContext);
        State.singleton().setRangeStartTime(System.currentTimeMillis());
        for (Region region : BeaconService.getMonitoredRegionsCopy()) {
            beaconManager.startRangingBeaconsInRegion(region);
        }
        new Handler(Looper.getMainLooper()).postDelayed(BeaconService::processRangedBeacons, seconds * 1000L);
    }
}
