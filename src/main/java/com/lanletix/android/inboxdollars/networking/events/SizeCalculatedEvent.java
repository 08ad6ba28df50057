package com.lanletix.android.inboxdollars.networking.events;

/**
 * The size the web page reported for its content (web page bridge).
 */
public class SizeCalculatedEvent {
    private final int width;
    private final int height;
    private final int left;
    private final int top;

    public SizeCalculatedEvent(int width, int height, int left, int top) {
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
