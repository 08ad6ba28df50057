/*
 * Resolves approximate locations settings from a feature config. A non-null override JSON is
 * preferred over the default JSON, and Gson parses the chosen text into
 * ApproximateLocationsSettings. If the config is missing, both strings are null, or parsing
 * throws, it returns a newly constructed default settings object instead.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;

public class ApproximateLocationsConfig {
    private static final Tracer TRACER = new Tracer(ApproximateLocationsConfig.class.getSimpleName());


    private FeatureConfig featureConfig;

    private ApproximateLocationsSettings getLocalDefaultSettings() {
        return new ApproximateLocationsSettings();
    }

    /**
     * With no feature config, getApproximateLocationsSettings always returns the local default.
     */
    public ApproximateLocationsConfig() {
    }

    public ApproximateLocationsSettings getApproximateLocationsSettings() {
        if (featureConfig != null) {
            String settingsJson = featureConfig.getOverrideSettings();

            if (settingsJson != null) {
                TRACER.trace("Using override settings");
            } else {
                settingsJson = featureConfig.getDefaultSettings();
                TRACER.trace("Using default settings");
            }

            try {
                if (settingsJson != null) {
                    return GlobalGson.INSTANCE.fromJson(settingsJson, ApproximateLocationsSettings.class);
                }
            } catch (Exception e) {
                TRACER.traceError(e);
            }
        }

        return getLocalDefaultSettings();
    }

    public ApproximateLocationsConfig(FeatureConfig featureConfig) {
        this.featureConfig = featureConfig;
    }
}
