// Stand-in for the beacon library the SDK relocates under com.nortafen.notouch.altbeacon
// (AltBeacon android-beacon-library, not served here): one parsed beacon advertisement.
package com.nortafen.notouch.altbeacon.beacon;

import java.util.List;

public class Beacon {
    private final List<Identifier> identifiers;
    private final int rssi;
    private final int txPower;
    private final String bluetoothAddress;

    public Beacon(List<Identifier> identifiers, int rssi, int txPower, String bluetoothAddress) {
        this.identifiers = identifiers;
        this.rssi = rssi;
        this.txPower = txPower;
        this.bluetoothAddress = bluetoothAddress;
    }

    public Identifier getIdentifier(int i) {
        return identifiers.size() > i ? identifiers.get(i) : null;
    }

    public List<Identifier> getIdentifiers() {
        return identifiers;
    }

    public Identifier getId1() {
        return getIdentifier(0);
    }

    public Identifier getId2() {
        return getIdentifier(1);
    }

    public Identifier getId3() {
        return getIdentifier(2);
    }

    public int getRssi() {
        return rssi;
    }

    public int getTxPower() {
        return txPower;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    @Override
    public String toString() {
        return "id1: " + getId1() + " id2: " + getId2() + " id3: " + getId3();
    }
}
