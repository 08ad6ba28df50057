// Stand-in for the BlinkReceipt receipt-scanning SDK's public API (com.microblink, not served here): a recognised number.
package com.microblink.core;

public final class FloatType {
    private final float value;

    public FloatType(float value) {
        this.value = value;
    }

    public float value() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
