// Stand-in for the beacon library the SDK relocates under com.nortafen.notouch.altbeacon
// (AltBeacon android-beacon-library, not served here): reads beacons out of raw scan records
// with a layout such as "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24" (m = matching bytes,
// i = identifier bytes, p = tx power byte; offsets are relative to where the match starts - 2).
package com.nortafen.notouch.altbeacon.beacon;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.List;

public class BeaconParser {
    private final String identifier;
    private int matchStart = -1, matchEnd = -1;
    private byte[] matchValue;
    private final List<int[]> idRanges = new ArrayList<>();
    private int powerOffset = -1;

    public BeaconParser() {
        this(null);
    }

    public BeaconParser(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public BeaconParser setBeaconLayout(String layout) {
        for (String term : layout.split(",")) {
            String[] kv = term.trim().split(":", 2);
            String[] range = kv[1].split("=")[0].split("-");
            int start = Integer.parseInt(range[0]);
            int end = Integer.parseInt(range[1]);
            if (kv[0].equals("m")) {
                matchStart = start;
                matchEnd = end;
                String hex = kv[1].split("=")[1];
                matchValue = new byte[hex.length() / 2];
                for (int i = 0; i < matchValue.length; i++) {
                    matchValue[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
                }
            } else if (kv[0].equals("i")) {
                idRanges.add(new int[] {start, end});
            } else if (kv[0].equals("p")) {
                powerOffset = start;
            }
        }
        return this;
    }

    /** The beacon in the record, or null when the record doesn't fit the layout. */
    public Beacon fromScanData(byte[] scanData, int rssi, BluetoothDevice device) {
        if (scanData == null || matchValue == null) return null;
        for (int base = 0; base + matchEnd < scanData.length; base++) {
            boolean match = true;
            for (int i = 0; i < matchValue.length && match; i++) {
                match = scanData[base + matchStart + i] == matchValue[i];
            }
            if (!match) continue;
            List<Identifier> ids = new ArrayList<>();
            for (int[] r : idRanges) {
                if (base + r[1] >= scanData.length) return null;
                ids.add(Identifier.fromBytes(scanData, base + r[0], base + r[1] + 1));
            }
            int tx = powerOffset >= 0 && base + powerOffset < scanData.length ? scanData[base + powerOffset] : 0;
            return new Beacon(ids, rssi, tx, device != null ? device.getAddress() : null);
        }
        return null;
    }
}
