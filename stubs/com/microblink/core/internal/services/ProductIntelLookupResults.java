// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here): the outcome of one product-intelligence lookup: what was sent, status, duration, raw answer, failure.
package com.microblink.core.internal.services;

public final class ProductIntelLookupResults {
    private final Object parameters;
    private final int statusCode;
    private final long duration;
    private final String raw;
    private final Throwable throwable;

    public ProductIntelLookupResults(Object parameters, int statusCode, long duration, String raw, Throwable throwable) {
        this.parameters = parameters;
        this.statusCode = statusCode;
        this.duration = duration;
        this.raw = raw;
        this.throwable = throwable;
    }

    public Object parameters() {
        return parameters;
    }

    public int statusCode() {
        return statusCode;
    }

    public long duration() {
        return duration;
    }

    public String raw() {
        return raw;
    }

    public Throwable throwable() {
        return throwable;
    }
}
