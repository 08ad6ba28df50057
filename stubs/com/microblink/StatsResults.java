// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here): timing of one frame's processing.
package com.microblink;

public final class StatsResults {
    private long start;
    private long end;

    public static StatsResults create() {
        return new StatsResults();
    }

    public void start() {
        start = System.currentTimeMillis();
    }

    public void end() {
        end = System.currentTimeMillis();
    }

    public long duration() {
        return end - start;
    }
}
