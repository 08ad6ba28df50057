package unnamed;

import android.adservices.customaudience.CustomAudience;

import java.time.Instant;

/**
 * A wrapper for {@link CustomAudience.Builder} methods.
 */
public final class CustomAudienceUtils {

    /**
     * Sets the activation time on the given builder and returns the builder.
     */
    public static CustomAudience.Builder withActivationTime(
            CustomAudience.Builder builder, Instant activationTime) {
        return builder.setActivationTime(activationTime);
    }

}
