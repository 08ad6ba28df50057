package com.nortafen.m2m.internal.beaconservice.data;

import android.content.Context;

import com.nortafen.m2m.internal.data.IBeacon;
import com.nortafen.m2m.internal.data.M2MSvcConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Which beacons were seen when: our beacons (matching a monitored region) expire after the
 * monitor expiry, feral beacons after the feral cooldown. A sighting counts as new when the beacon
 * was not already held.
 */
public class BeaconStates {
    private static BeaconStates singleton;
    private final Context context;
    private final Map<String, IBeacon> ourBeacons = new HashMap<>();
    private final Map<String, Long> ourBeaconsLastSeen = new HashMap<>();
    private final Map<String, Long> feralBeaconsLastSeen = new HashMap<>();

    private BeaconStates(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BeaconStates singleton(Context context) {
        if (singleton == null) {
            singleton = new BeaconStates(context);
        }
        return singleton;
    }

    /** Records a sighting of one of our beacons; true if it was not already held. */
    public synchronized boolean ourBeaconSeen(IBeacon beacon) {
        String key = beacon.keyFor();
        boolean isNew = !ourBeacons.containsKey(key);
        ourBeacons.put(key, beacon);
        ourBeaconsLastSeen.put(key, System.currentTimeMillis());
        return isNew;
    }

    /** Records a sighting of a feral beacon; true if it was not already held. */
    public synchronized boolean feralBeaconSeen(IBeacon beacon) {
        String key = beacon.keyFor();
        boolean isNew = !feralBeaconsLastSeen.containsKey(key);
        feralBeaconsLastSeen.put(key, System.currentTimeMillis());
        return isNew;
    }

    /** Drops and returns our beacons not seen within the monitor expiry. */
    public synchronized List<IBeacon> trimExpiredOurBeacons() {
        long expiry = M2MSvcConfig.instance(context).getMonitorExpireSeconds() * 1000L;
        long now = System.currentTimeMillis();
        List<IBeacon> expired = new ArrayList<>();
        for (Iterator<Map.Entry<String, Long>> it = ourBeaconsLastSeen.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Long> e = it.next();
            if (e.getValue() + expiry < now) {
                IBeacon beacon = ourBeacons.remove(e.getKey());
                if (beacon != null && beacon.getRegion() != null) expired.add(beacon);
                it.remove();
            }
        }
        return expired;
    }

    /** Drops feral beacons not seen within the feral cooldown. */
    public synchronized void trimExpiredFeralBeacons() {
        long expiry = M2MSvcConfig.instance(context).getFeralBeaconCooldown() * 1000L;
        long now = System.currentTimeMillis();
        feralBeaconsLastSeen.values().removeIf(seen -> seen + expiry < now);
    }
}
