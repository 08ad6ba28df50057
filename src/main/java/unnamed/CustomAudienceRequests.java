/*
 * Static helper that returns a new, empty builder for a Privacy Sandbox join-custom-audience
 * request.
 */
package unnamed;

import android.adservices.customaudience.JoinCustomAudienceRequest;

public final class CustomAudienceRequests {
    public static JoinCustomAudienceRequest.Builder newBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }
}
