/*
 * Supplies a fresh DeletionRequest.Builder per call, leaving every deletion parameter for callers
 * to set.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;

public final class DeletionRequestBuilderFactory {
    public static DeletionRequest.Builder createBuilder() {
        return new DeletionRequest.Builder();
    }
}
