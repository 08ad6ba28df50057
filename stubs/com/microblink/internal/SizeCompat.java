// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here): a width and height.
package com.microblink.internal;

public final class SizeCompat {
    private final int width;
    private final int height;

    public SizeCompat(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
