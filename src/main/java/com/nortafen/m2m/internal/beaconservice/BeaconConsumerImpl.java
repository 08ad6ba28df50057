/*
 * Receives raw BLE scan records from the beacon library, parses them with an iBeacon byte layout
 * and decides whether each beacon belongs to one of the service's m2m- regions. Matched beacons
 * that BeaconStates reports as new are recorded in ServiceState and trigger an enter notification.
 * If no ranging session is pending, they also start a main-thread timer that later calls
 * BeaconService.processRangedBeacons. While ranging, each matched sighting is also passed to the
 * range notifier, and beacons matching no m2m- region are treated as feral and reported through
 * the monitor notifier.
 */
package com.nortafen.m2m.internal.beaconservice;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.beaconservice.data.BeaconStates;
import com.nortafen.m2m.internal.data.IBeacon;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.notouch.altbeacon.beacon.Beacon;
import com.nortafen.notouch.altbeacon.beacon.BeaconConsumer;
import com.nortafen.notouch.altbeacon.beacon.BeaconManager;
import com.nortafen.notouch.altbeacon.beacon.BeaconParser;
import com.nortafen.notouch.altbeacon.beacon.Region;
import com.nortafen.notouch.altbeacon.beacon.service.scanner.NonBeaconLeScanCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BeaconConsumerImpl implements BeaconConsumer, NonBeaconLeScanCallback
{
    private static final String TAG = "inmarket." + BeaconConsumerImpl.class.getSimpleName();

    private Context context;
    private Runnable callback;
    private MonitorNotifierImpl monitorNotifier;
    private RangeNotifierImpl rangeNotifier;
    private ServiceState serviceState;
    private Handler rangingHandler;
    private BeaconParser beaconParser;

    public BeaconConsumerImpl(Context context, ServiceState serviceState, Runnable callback)
    {
        this.context = context.getApplicationContext();
        this.callback = callback;
        this.serviceState = serviceState;
        monitorNotifier = new MonitorNotifierImpl(context, serviceState);
        rangeNotifier = new RangeNotifierImpl(context, serviceState);
        // Scan records match only when bytes 2-3 equal 0215; identifiers come from bytes 4-19,
        // 20-21 and 22-23, and byte 24 holds the transmit power.
        beaconParser = new BeaconParser("m2m-ibeacon").setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24");
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection serviceConnection, int flags)
    {
        Log.w(TAG, "binding service connection");
        return context.bindService(intent, serviceConnection, flags);
    }

    @Override
    public Context getApplicationContext()
    {
        return context;
    }

    @Override
    public void onBeaconServiceConnect()
    {
        callback.run();
    }

    @Override
    public void onNonBeaconLeScan(BluetoothDevice device, int rssi, byte[] scanRecord)
    {
        // Records that do not fit the layout give null and return here, before the feral cache is
        // trimmed.
        Beacon beacon = beaconParser.fromScanData(scanRecord, rssi, device);
	      if (beacon == null) {
		        return;
	      }

        Log.d(TAG,"beacon " + beacon);

        //noinspection deprecation
        BeaconManager beaconManager = BeaconManager.getInstanceForApplication(context);
        IBeacon iBeacon = new IBeacon(beacon);
	      List<Region> monitoredRegions = BeaconService.getMonitoredRegionsCopy();
        List<Region> rangedRegions = new ArrayList<>(beaconManager.getRangedRegions());
        // Ranged regions are appended to the monitored list, so a region present in both is
        // visited twice in each loop below.
        monitoredRegions.addAll(rangedRegions);
        boolean isFeralBeacon = true;
        // Any single m2m- region match makes the beacon ours; regions without the prefix never
        // affect the result.
        for (Region region : monitoredRegions) {
            if (region.getUniqueId().startsWith("m2m-")) {
                if (region.matchesBeacon(beacon)) {
                    isFeralBeacon = false;
                }
            }
        }

	      if (!isFeralBeacon) {
		        for (Region region : monitoredRegions) {
                if (!region.getUniqueId().startsWith("m2m-"))
                    continue;
                if (region.matchesBeacon(beacon)) {
                    Log.d(TAG,"beacon " + beacon + " matches region " + region);
                    boolean isNewBeacon = true;
		                // Such a sighting skips the new-beacon path, so it starts no session or
		                // enter notification, but it still reaches the range notifier while
		                // ranging.
		                if (region.getUniqueId().equalsIgnoreCase("m2m-naked-ranging") &&
                                    rangedRegions.contains(region)) {
                        // beacons seen in a ranged naked-ranging region are not counted as new
                        isNewBeacon = false;
                    } else {
                        isNewBeacon = BeaconStates.singleton(context).ourBeaconSeen(iBeacon);
                    }
			              iBeacon.setRegion(region);
			              if (isNewBeacon) {
				                serviceState.loadFeralBeaconCooldown(context);
				                if (serviceState.isNakedRanging())
					                  serviceState.beaconSeenDuringNakedRanging(iBeacon);
                        serviceState.beaconSeenDuringRanging(iBeacon);
                        ExecutorUtil.executeTask(() -> monitorNotifier.didEnterRegion(region));
                        M2MSvcConfig config = M2MSvcConfig.instance(context);
                        // Only the first new beacon starts a session. With a session time of 10, a
                        // beacon at time 0 schedules processing 10000 ms later, and a beacon at 3
                        // s joins it without rescheduling. The runnable clears rangingHandler
                        // before processing, so the next new beacon opens a fresh session.
                        if (rangingHandler == null) {
					                  int seconds = config.getSessionTime();
					                  rangingHandler = new Handler(Looper.getMainLooper());
					                  rangingHandler.postAtTime(() -> {
                                // process the beacons seen during the ranging session
						                    rangingHandler = null;
						                    BeaconService.processRangedBeacons();
					                    },
                              SystemClock.uptimeMillis() + TimeUnit.SECONDS.toMillis(seconds)
					                  );
				                }
			              }

			              // Each matching sighting is delivered as a one-element list for that
			              // region.
			              if (serviceState.isRanging(context)) {
                        List<Beacon> list = new ArrayList<>();
                        list.add(beacon);
                        ExecutorUtil.executeTask(() -> rangeNotifier.didRangeBeaconsInRegion(list, region));
			              }
		            }
	          }
        }

	      // clear expired feral beacons from the cache
	      // we need this clean up even when we do not have beacons
	      // AND when we are not in the ranging mode
	      // in order to keep cache up-to-date all the time
	      BeaconStates.singleton(context).trimExpiredFeralBeacons();
	      if (isFeralBeacon) {
		        // A feral beacon is reported when feralBeaconSeen returns true, or otherwise when
		        // the wild range number exceeds 1.
		        if (BeaconStates.singleton(context).feralBeaconSeen(iBeacon)) {
			          ExecutorUtil.executeTask(() -> monitorNotifier.didSeeFeralBeacon(beacon));
		        } else if (State.singleton().getWildRangeNum() > 1) {
                ExecutorUtil.executeTask(() -> monitorNotifier.didSeeFeralBeacon(beacon));
            }
        }
    }

    @Override
    public void unbindService(ServiceConnection serviceConnection)
    {
        Log.w(TAG, "unbinding service connection");
        context.unbindService(serviceConnection);
    }
}
