/*
 * Returns a new, empty NetworkEvent.Builder for media metrics reporting.
 */
package unnamed;

import android.media.metrics.NetworkEvent;

public final class NetworkEventFactory {
    public static NetworkEvent.Builder createBuilder() {
        return new NetworkEvent.Builder();
    }
}
