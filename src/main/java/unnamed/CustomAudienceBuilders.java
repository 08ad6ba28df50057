package unnamed;

import android.adservices.customaudience.CustomAudience;

/**
 * Creates builders for {@link CustomAudience} objects.
 */
public final class CustomAudienceBuilders {

    /**
     * Returns a new builder for {@link CustomAudience} objects.
     */
    public static CustomAudience.Builder newBuilder() {
        // Each call returns a fresh, unconfigured builder.
        return new CustomAudience.Builder();
    }

}
