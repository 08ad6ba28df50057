/*
 * Resolves MultipleSurveysSettings by reading the feature's override JSON, or its default JSON
 * when the override is null, and parsing it with the shared Gson. The no-argument
 * MultipleSurveysSettings is the result when nothing is available or parsing fails.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;

public class MultipleSurveysConfig {

    private static final Tracer TRACER = new Tracer(MultipleSurveysConfig.class.getSimpleName());

    private FeatureConfig featureConfig;

    /**
     * Without a feature config every lookup yields the local default.
     */
    public MultipleSurveysConfig() {
    }

    public MultipleSurveysConfig(FeatureConfig featureConfig) {
        this.featureConfig = featureConfig;
    }

    private MultipleSurveysSettings getLocalDefaultSettings() {
        return new MultipleSurveysSettings();
    }

    public MultipleSurveysSettings getMultipleSurveysSettings() {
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
                    // Only the string chosen above is parsed, so a well-formed override fully
                    // replaces the default rather than merging with it.
                    return GlobalGson.INSTANCE.fromJson(settings, MultipleSurveysSettings.class);
                } catch (Exception e) {
                    TRACER.traceError(e);
                }
            }
        }
        return getLocalDefaultSettings();
    }
}
