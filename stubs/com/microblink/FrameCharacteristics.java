// Stand-in for the BlinkReceipt receipt-scanning SDK's public API (com.microblink, not served here): whether and how captured frames are stored.
package com.microblink;

public final class FrameCharacteristics {
    final boolean storeFrames;
    final int compressionQuality;
    final boolean externalStorage;

    private FrameCharacteristics(Builder builder) {
        storeFrames = builder.storeFrames;
        compressionQuality = builder.compressionQuality;
        externalStorage = builder.externalStorage;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean storeFrames;
        private int compressionQuality = 100;
        private boolean externalStorage;

        public Builder storeFrames(boolean storeFrames) {
            this.storeFrames = storeFrames;
            return this;
        }

        public Builder compressionQuality(int quality) {
            this.compressionQuality = quality;
            return this;
        }

        public Builder externalStorage(boolean externalStorage) {
            this.externalStorage = externalStorage;
            return this;
        }

        public FrameCharacteristics build() {
            return new FrameCharacteristics(this);
        }
    }
}
