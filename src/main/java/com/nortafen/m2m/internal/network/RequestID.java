package com.nortafen.m2m.internal.network;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Sequence numbers the SDK puts on its requests (request_id) and on the requests that carry a
 * location (location_request_id).
 */
public class RequestID {
    private static final AtomicLong requestId = new AtomicLong(System.currentTimeMillis() / 1000);
    private static final AtomicLong locationRequestId = new AtomicLong(System.currentTimeMillis() / 1000);

    public static String getNextRequestId() {
        return String.valueOf(requestId.incrementAndGet());
    }

    public static String getNextLocationRequestId() {
        return String.valueOf(locationRequestId.incrementAndGet());
    }
}
