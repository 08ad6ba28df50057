package com.lanletix.android.inboxdollars.networking.events;

/**
 * event send when needs to renew a token
 *
 */

public class RenewTokenEvent {

    boolean shouldMissMain;

    /**
     * Leaves shouldMissMain at its default of false.
     */
    public RenewTokenEvent() {
    }

    public boolean getShouldMissMain() {
        return shouldMissMain;
    }

    public RenewTokenEvent(boolean shouldMissMain) {
        this.shouldMissMain = shouldMissMain;
    }
}
