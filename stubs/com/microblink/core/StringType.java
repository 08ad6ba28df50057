// Stand-in for the BlinkReceipt receipt-scanning SDK's public API (com.microblink, not served here): a recognised text value.
package com.microblink.core;

public final class StringType {
    private final String value;

    public StringType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
