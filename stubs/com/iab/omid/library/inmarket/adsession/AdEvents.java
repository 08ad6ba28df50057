// Stand-in for the IAB Open Measurement SDK (OMID, not served here): the loaded and impression events of a running session.
package com.iab.omid.library.inmarket.adsession;

public final class AdEvents {
    private final AdSession session;

    private AdEvents(AdSession session) {
        this.session = session;
    }

    public static AdEvents createAdEvents(AdSession session) {
        if (session == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        return new AdEvents(session);
    }

    public void loaded() {
        checkRunning();
    }

    public void impressionOccurred() {
        checkRunning();
    }

    private void checkRunning() {
        if (!session.started || session.finished) {
            throw new IllegalStateException("AdSession is not started or already finished");
        }
    }
}
