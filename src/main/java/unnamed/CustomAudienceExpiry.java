/*
 * Sets the expiration time on a CustomAudience builder and returns the builder so further calls
 * can chain.
 */
package unnamed;

import android.adservices.customaudience.CustomAudience;

import java.time.Instant;

public final class CustomAudienceExpiry {
    public static CustomAudience.Builder withExpirationTime(CustomAudience.Builder builder, Instant expirationTime) {
        return builder.setExpirationTime(expirationTime);
    }
}
