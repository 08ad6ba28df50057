/*
 * Sets the start of a measurement deletion request's time range.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;

import java.time.Instant;

public final class DeletionRequestHelper {

    public static DeletionRequest.Builder setStartTime(DeletionRequest.Builder builder, Instant startTime) {
        // Returns whatever setStart returns.
        return builder.setStart(startTime);
    }

}
