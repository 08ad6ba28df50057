package unnamed;

import android.adservices.adselection.AdSelectionConfig;

/**
 * Factory for {@link android.adservices.adselection.AdSelectionConfig}.
 */
public final class AdSelectionConfigFactory {
    /**
     * Creates a new builder for {@link android.adservices.adselection.AdSelectionConfig}.
     */
    public static AdSelectionConfig.Builder newBuilder() {
        // Each call returns a new builder with nothing preset on it.
        return new AdSelectionConfig.Builder();
    }
}
