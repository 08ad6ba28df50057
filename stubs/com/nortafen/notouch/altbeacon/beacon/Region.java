// Stand-in for the beacon library the SDK relocates under com.nortafen.notouch.altbeacon
// (AltBeacon android-beacon-library, not served here): a region a beacon matches when every
// non-null identifier is equal.
package com.nortafen.notouch.altbeacon.beacon;

import java.util.Arrays;
import java.util.List;

public class Region {
    private final String uniqueId;
    private final List<Identifier> identifiers;

    public Region(String uniqueId, Identifier id1, Identifier id2, Identifier id3) {
        this.uniqueId = uniqueId;
        this.identifiers = Arrays.asList(id1, id2, id3);
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public Identifier getId1() {
        return identifiers.get(0);
    }

    public Identifier getId2() {
        return identifiers.get(1);
    }

    public Identifier getId3() {
        return identifiers.get(2);
    }

    public boolean matchesBeacon(Beacon beacon) {
        for (int i = 0; i < identifiers.size(); i++) {
            Identifier id = identifiers.get(i);
            if (id != null && !id.equals(beacon.getIdentifier(i))) return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Region && uniqueId.equals(((Region) o).uniqueId);
    }

    @Override
    public int hashCode() {
        return uniqueId.hashCode();
    }

    @Override
    public String toString() {
        return uniqueId + " " + identifiers;
    }
}
