/*
 * Produces LocationPermissionCheckerSettings from a feature config, trying its override JSON first
 * and its default JSON second, and parsing the chosen text with the shared Gson. Without a feature
 * config, without either string, or after a parse error it returns a local default constructed
 * with true.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;

public class LocationPermissionCheckerConfig {

    private static final Tracer TRACER = new Tracer(LocationPermissionCheckerConfig.class.getSimpleName());

    private FeatureConfig featureConfig;

    /**
     * No feature config is set here, so getSettings goes straight to the local default.
     */
    public LocationPermissionCheckerConfig() {
    }

    public LocationPermissionCheckerConfig(final FeatureConfig featureConfig) {
        this.featureConfig = featureConfig;
    }

    private LocationPermissionCheckerSettings getLocalDefaultSettings() {
        return new LocationPermissionCheckerSettings(true);
    }

    public LocationPermissionCheckerSettings getSettings() {
        if (featureConfig != null) {
            String settings = featureConfig.getOverrideSettings();
            if (settings != null) {
                TRACER.trace("Using override settings");
            } else {
                settings = featureConfig.getDefaultSettings();
                TRACER.trace("Using default settings");
            }
            if (settings != null) {
                try {
                    return GlobalGson.INSTANCE.fromJson(settings, LocationPermissionCheckerSettings.class);
                } catch (Exception e) {
                    // Only logged; the default JSON is not tried after a failed override.
                    TRACER.traceError(e);
                }
            }
        }
        return getLocalDefaultSettings();
    }

}
