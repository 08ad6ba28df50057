/*
 * Starts a TrackChangeEvent builder for the given track type.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeEventFactory {
    public static TrackChangeEvent.Builder create(int type) {
        return new TrackChangeEvent.Builder(type);
    }
}
