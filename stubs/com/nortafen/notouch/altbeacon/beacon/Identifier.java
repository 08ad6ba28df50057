// Stand-in for the beacon library the SDK relocates under com.nortafen.notouch.altbeacon
// (AltBeacon android-beacon-library, not served here): a beacon identifier part.
package com.nortafen.notouch.altbeacon.beacon;

import java.util.Arrays;
import java.util.UUID;

public class Identifier {
    private final byte[] value;

    private Identifier(byte[] value) {
        this.value = value;
    }

    public static Identifier fromUuid(UUID uuid) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(16);
        b.putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits());
        return new Identifier(b.array());
    }

    public static Identifier fromInt(int intValue) {
        return new Identifier(new byte[] {(byte) (intValue >> 8), (byte) intValue});
    }

    public static Identifier fromBytes(byte[] bytes, int start, int end) {
        return new Identifier(Arrays.copyOfRange(bytes, start, end));
    }

    public int toInt() {
        int v = 0;
        for (byte b : value) v = (v << 8) | (b & 0xff);
        return v;
    }

    public UUID toUuid() {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(value);
        return new UUID(b.getLong(), b.getLong());
    }

    @Override
    public String toString() {
        if (value.length == 16) return toUuid().toString();
        if (value.length <= 2) return String.valueOf(toInt());
        StringBuilder s = new StringBuilder("0x");
        for (byte b : value) s.append(String.format("%02x", b));
        return s.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Identifier && Arrays.equals(value, ((Identifier) o).value);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(value);
    }
}
