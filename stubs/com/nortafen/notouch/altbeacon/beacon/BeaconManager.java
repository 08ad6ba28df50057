// Stand-in for the beacon library the SDK relocates under com.nortafen.notouch.altbeacon
// (AltBeacon android-beacon-library, not served here). It keeps the regions, notifiers, scan
// periods and the bound consumer as the SDK sets them; binding connects the consumer at once.
// There is no Bluetooth scanner behind it (a device this machine lacks), so scan records reach
// the SDK only through the non-beacon callback when something hands one to dispatchScanRecord.
package com.nortafen.notouch.altbeacon.beacon;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;
import android.content.Context;

import com.nortafen.notouch.altbeacon.beacon.service.scanner.NonBeaconLeScanCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BeaconManager {
    private static BeaconManager instance;
    private final Context context;
    private final Set<Region> monitoredRegions = new LinkedHashSet<>();
    private final Set<Region> rangedRegions = new LinkedHashSet<>();
    private final List<MonitorNotifier> monitorNotifiers = new ArrayList<>();
    private final List<RangeNotifier> rangeNotifiers = new ArrayList<>();
    private final List<BeaconConsumer> consumers = new ArrayList<>();
    private final List<BeaconParser> beaconParsers = new ArrayList<>();
    private NonBeaconLeScanCallback nonBeaconLeScanCallback;
    private boolean backgroundMode;
    private long foregroundScanPeriod = 1100, foregroundBetweenScanPeriod = 0;
    private long backgroundScanPeriod = 10000, backgroundBetweenScanPeriod = 300000;

    private BeaconManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BeaconManager getInstanceForApplication(Context context) {
        if (instance == null) instance = new BeaconManager(context);
        return instance;
    }

    /** Whether Bluetooth LE is present and switched on; throws when the device has no BLE at all. */
    public boolean checkAvailability() {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            throw new RuntimeException("Bluetooth LE not supported by this device");
        }
        BluetoothManager bm = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return bm != null && bm.getAdapter() != null && bm.getAdapter().isEnabled();
    }

    public List<BeaconParser> getBeaconParsers() {
        return beaconParsers;
    }

    public synchronized void bind(BeaconConsumer consumer) {
        if (!consumers.contains(consumer)) consumers.add(consumer);
        consumer.onBeaconServiceConnect();
    }

    public synchronized void unbind(BeaconConsumer consumer) {
        consumers.remove(consumer);
        if (consumers.isEmpty()) {
            monitoredRegions.clear();
            rangedRegions.clear();
        }
    }

    public synchronized boolean isBound(BeaconConsumer consumer) {
        return consumers.contains(consumer);
    }

    public synchronized boolean isAnyConsumerBound() {
        return !consumers.isEmpty();
    }

    public void setNonBeaconLeScanCallback(NonBeaconLeScanCallback callback) {
        nonBeaconLeScanCallback = callback;
    }

    /** Hands one raw scan record to the SDK, as a scanner would. */
    public void dispatchScanRecord(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (nonBeaconLeScanCallback != null) nonBeaconLeScanCallback.onNonBeaconLeScan(device, rssi, scanRecord);
    }

    public synchronized void addMonitorNotifier(MonitorNotifier notifier) {
        if (notifier != null && !monitorNotifiers.contains(notifier)) monitorNotifiers.add(notifier);
    }

    public synchronized void removeAllMonitorNotifiers() {
        monitorNotifiers.clear();
    }

    public synchronized void addRangeNotifier(RangeNotifier notifier) {
        if (notifier != null && !rangeNotifiers.contains(notifier)) rangeNotifiers.add(notifier);
    }

    public synchronized void removeAllRangeNotifiers() {
        rangeNotifiers.clear();
    }

    public synchronized void startMonitoringBeaconsInRegion(Region region) {
        monitoredRegions.add(region);
    }

    public synchronized void stopMonitoringBeaconsInRegion(Region region) {
        monitoredRegions.remove(region);
    }

    public synchronized void startRangingBeaconsInRegion(Region region) {
        rangedRegions.add(region);
    }

    public synchronized void stopRangingBeaconsInRegion(Region region) {
        rangedRegions.remove(region);
    }

    public synchronized Collection<Region> getMonitoredRegions() {
        return new ArrayList<>(monitoredRegions);
    }

    public synchronized Collection<Region> getRangedRegions() {
        return new ArrayList<>(rangedRegions);
    }

    public void setBackgroundMode(boolean backgroundMode) {
        this.backgroundMode = backgroundMode;
    }

    public boolean getBackgroundMode() {
        return backgroundMode;
    }

    public void setForegroundScanPeriod(long p) {
        foregroundScanPeriod = p;
    }

    public void setForegroundBetweenScanPeriod(long p) {
        foregroundBetweenScanPeriod = p;
    }

    public void setBackgroundScanPeriod(long p) {
        backgroundScanPeriod = p;
    }

    public void setBackgroundBetweenScanPeriod(long p) {
        backgroundBetweenScanPeriod = p;
    }

    public long getBackgroundBetweenScanPeriod() {
        return backgroundBetweenScanPeriod;
    }

    public long getBackgroundScanPeriod() {
        return backgroundScanPeriod;
    }

    public void updateScanPeriods() {
    }
}
