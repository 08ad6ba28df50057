/*
 * Supplies a fresh LeaveCustomAudienceRequest.Builder per call, ready for callers to set the
 * audience to leave.
 */
package unnamed;

import android.adservices.customaudience.LeaveCustomAudienceRequest;

public final class LeaveCustomAudienceRequestFactory {
    public static LeaveCustomAudienceRequest.Builder createBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }
}
