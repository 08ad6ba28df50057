package com.nortafen.m2m.internal.beaconservice;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.data.IBeacon;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.geofence.LocationManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.IBeaconNotifyNetTask;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.m2m.internal.webview.M2MWebViewActivity;
import com.nortafen.notouch.altbeacon.beacon.BeaconManager;
import com.nortafen.notouch.altbeacon.beacon.Identifier;
import com.nortafen.notouch.altbeacon.beacon.Region;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The beacon session: binds a BeaconConsumerImpl to the beacon manager, monitors one region per
 * proximity uuid from the config ("m2m-" + uuid), and at the end of a ranging session reports the
 * ranged beacons to /i-beacon/notify (or hands them to the web page that asked for ranging).
 * Started as a service or through start(Context).
 */
public class BeaconService extends Service {
    private static final String TAG = "inmarket." + BeaconService.class.getSimpleName();
    public static final ServiceState serviceState = new ServiceState();
    private static Context context;
    private static BeaconConsumerImpl consumer;

    public static synchronized void setContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static synchronized boolean isStarted() {
        return consumer != null && context != null
                && BeaconManager.getInstanceForApplication(context).isBound(consumer);
    }

    public static synchronized void start(Context ctx) {
        setContext(ctx);
        if (isStarted()) return;
        serviceState.loadFeralBeaconCooldown(context);
        final BeaconManager beaconManager = BeaconManager.getInstanceForApplication(context);
        consumer = new BeaconConsumerImpl(context, serviceState, () -> {
            for (String uuid : M2MSvcConfig.instance(context).getProximityUuids()) {
                try {
                    beaconManager.startMonitoringBeaconsInRegion(
                            new Region("m2m-" + uuid, Identifier.fromUuid(UUID.fromString(uuid)), null, null));
                } catch (IllegalArgumentException e) {
                    Log.w(TAG, "Bad proximity uuid " + uuid, e);
                }
            }
        });
        beaconManager.setNonBeaconLeScanCallback(consumer);
        beaconManager.bind(consumer);
        Log.PUB_INFO.i("inmarket.M2M", "Beacon service started");
    }

    public static synchronized void stopAndUnbind() {
        if (consumer != null && context != null) {
            serviceState.saveFeralBeaconCooldown(context);
            BeaconManager beaconManager = BeaconManager.getInstanceForApplication(context);
            beaconManager.setNonBeaconLeScanCallback(null);
            beaconManager.unbind(consumer);
            Log.PUB_INFO.i("inmarket.M2M", "Beacon service stopped");
        }
        consumer = null;
    }

    public static void updateScanAndSleep(BeaconManager beaconManager, long sleepSeconds, long sessionSeconds) {
        beaconManager.setBackgroundScanPeriod(sessionSeconds * 1000);
        beaconManager.setBackgroundBetweenScanPeriod(sleepSeconds * 1000);
        beaconManager.updateScanPeriods();
    }

    public static List<Region> getMonitoredRegionsCopy() {
        if (context == null) return new ArrayList<>();
        return new ArrayList<>(BeaconManager.getInstanceForApplication(context).getMonitoredRegions());
    }

    /**
     * Ends a ranging session: the beacons ranged since it began go to /i-beacon/notify with a
     * fresh location, and the naked-ranged ones to the waiting web page.
     */
    public static void processRangedBeacons() {
        if (context == null) return;
        final Context ctx = context;
        final List<IBeacon> ranged;
        synchronized (serviceState.getIBeaconRanged()) {
            ranged = new ArrayList<>(serviceState.getIBeaconRanged().values());
            serviceState.getIBeaconRanged().clear();
        }
        final List<IBeacon> naked;
        synchronized (serviceState.getNakedRangedBeacons()) {
            naked = new ArrayList<>(serviceState.getNakedRangedBeacons().values());
            serviceState.getNakedRangedBeacons().clear();
        }
        final boolean wasNaked = serviceState.isNakedRanging();
        serviceState.setNakedRanging(false);
        BeaconManager beaconManager = BeaconManager.getInstanceForApplication(ctx);
        for (Region region : beaconManager.getRangedRegions()) {
            beaconManager.stopRangingBeaconsInRegion(region);
        }
        State.singleton().setRangeEndTime(System.currentTimeMillis());
        int timeout = M2MSvcConfig.instance(ctx).getRefreshLocationTimeout();
        LocationManager.singleton(ctx).getLocationUpdate(ctx, timeout, new LocationManager.LocationCallback() {
            @Override
            public void onLocation(Location location) {
                if (!ranged.isEmpty()) {
                    IBeaconNotifyNetTask task = new IBeaconNotifyNetTask();
                    task.location = location;
                    task.ibeacons = ranged;
                    ExecutorUtil.executeNetworkTask(task);
                }
                if (wasNaked && M2MWebViewActivity.rangingListener != null) {
                    M2MWebViewActivity.rangingListener.onRanged(location, naked);
                }
                State.singleton().setRangeStartTime(0);
                State.singleton().setRangeEndTime(0);
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        start(this);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
