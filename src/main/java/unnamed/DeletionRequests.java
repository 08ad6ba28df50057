/*
 * Sets the end Instant on a measurement DeletionRequest builder and returns what setEnd returns.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;

import java.time.Instant;

public final class DeletionRequests {
    public static DeletionRequest.Builder withEnd(DeletionRequest.Builder builder, Instant instant) {
        return builder.setEnd(instant);
    }
}
