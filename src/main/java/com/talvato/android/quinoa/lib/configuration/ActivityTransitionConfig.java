/*
 * Resolves activity transition settings from a feature config. A non-null override JSON is used
 * ahead of the default JSON, and Gson parses whichever one is chosen into
 * ActivityTransitionSettings. If there is no feature config, neither JSON string is present, or
 * parsing throws, it falls back to a new settings object whose lists are all empty.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;

public class ActivityTransitionConfig {
    private static final Tracer TRACER = new Tracer(ActivityTransitionConfig.class.getSimpleName());

    private FeatureConfig featureConfig;

    private ActivityTransitionSettings getLocalDefaultSettings() {
        return new ActivityTransitionSettings();
    }

    /**
     * With this constructor featureConfig stays null, so getSettings returns the local default
     * every time.
     */
    public ActivityTransitionConfig() {
    }

    public ActivityTransitionSettings getSettings() {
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
                    return GlobalGson.INSTANCE.fromJson(settingsJson, ActivityTransitionSettings.class);
                }
            } catch (Exception e) {
                TRACER.traceError(e);
            }
        }

        return getLocalDefaultSettings();
    }

    public ActivityTransitionConfig(FeatureConfig featureConfig) {
        this.featureConfig = featureConfig;
    }
}
