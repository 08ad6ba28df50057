/*
 * Reads real-time survey settings for a feature, preferring its override JSON over its default
 * JSON and parsing with the shared Gson. When the feature config is null, neither string exists,
 * or parsing throws, it returns settings with every flag false.
 */
package com.talvato.android.quinoa.lib.configuration;

import androidx.annotation.Nullable;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;

public class RealTimeSurveysConfig {

    private static final Tracer TRACER = new Tracer(RealTimeSurveysConfig.class.getSimpleName());

    private FeatureConfig featureConfig;

    public RealTimeSurveysConfig(@Nullable FeatureConfig featureConfig) {
        this.featureConfig = featureConfig;
    }

    public RealTimeSurveysSettings getSettings() {
        if (featureConfig != null) {
            String settings = featureConfig.getOverrideSettings();
            if (settings != null) {
                TRACER.trace("Using override settings");
            } else {
                settings = featureConfig.getDefaultSettings();
                TRACER.trace("Using default settings");
                // Logs the raw default JSON text, which reads "null" when neither string is set.
                TRACER.trace("Default settings: " + settings);
            }
            if (settings != null) {
                try {
                    return GlobalGson.INSTANCE.fromJson(settings, RealTimeSurveysSettings.class);
                } catch (Exception e) {
                    TRACER.traceError(e);
                }
            }
        }
        return new RealTimeSurveysSettings();
    }
}
