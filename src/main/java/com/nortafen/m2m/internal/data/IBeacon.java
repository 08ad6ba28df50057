package com.nortafen.m2m.internal.data;

import com.nortafen.notouch.altbeacon.beacon.Beacon;
import com.nortafen.notouch.altbeacon.beacon.Region;

/**
 * One iBeacon sighting: proximity uuid, major, minor, MAC address, signal, when it was first seen
 * (seconds, -1 if unset), how often, and the region it matched.
 */
public class IBeacon {
    private String proximityUuid;
    private int major;
    private int minor;
    private String macAddress;
    private int rssi;
    private int txPower;
    private long timestamp = -1;
    private long count = 1;
    private Region region;

    public IBeacon(Beacon beacon) {
        proximityUuid = beacon.getId1() != null ? beacon.getId1().toString().toUpperCase() : null;
        major = beacon.getId2() != null ? beacon.getId2().toInt() : 0;
        minor = beacon.getId3() != null ? beacon.getId3().toInt() : 0;
        macAddress = beacon.getBluetoothAddress();
        rssi = beacon.getRssi();
        txPower = beacon.getTxPower();
    }

    public IBeacon(IBeacon other) {
        proximityUuid = other.proximityUuid;
        major = other.major;
        minor = other.minor;
        macAddress = other.macAddress;
        rssi = other.rssi;
        txPower = other.txPower;
        timestamp = other.timestamp;
        count = other.count;
        region = other.region;
    }

    /** The key the SDK keeps sightings under: uuid, major and minor. */
    public String keyFor() {
        return proximityUuid + ":" + major + ":" + minor;
    }

    public String getProximityUuid() {
        return proximityUuid;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public int getRssi() {
        return rssi;
    }

    public int getTxPower() {
        return txPower;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    @Override
    public String toString() {
        return keyFor() + "@" + macAddress;
    }
}
