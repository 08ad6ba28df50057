// Stand-in for the BlinkReceipt receipt-scanning SDK's public API (com.microblink, not served here): the options a scan runs with.
package com.microblink;

public final class ScanOptions {
    final FrameCharacteristics frameCharacteristics;
    final boolean logoDetection;

    private ScanOptions(Builder builder) {
        frameCharacteristics = builder.frameCharacteristics != null
                ? builder.frameCharacteristics : FrameCharacteristics.newBuilder().build();
        logoDetection = builder.logoDetection;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private FrameCharacteristics frameCharacteristics;
        private boolean logoDetection;

        public Builder frameCharacteristics(FrameCharacteristics characteristics) {
            this.frameCharacteristics = characteristics;
            return this;
        }

        public Builder logoDetection(boolean logoDetection) {
            this.logoDetection = logoDetection;
            return this;
        }

        public ScanOptions build() {
            return new ScanOptions(this);
        }
    }
}
