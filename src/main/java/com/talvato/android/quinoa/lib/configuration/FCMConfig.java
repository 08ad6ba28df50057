/*
 * Resolves the push-messaging settings for a feature. The feature's override JSON wins over its
 * default JSON, and the chosen text is parsed into FCMSettings with the shared Gson instance. An
 * empty FCMSettings stands in when there is nothing to parse.
 */
package com.talvato.android.quinoa.lib.configuration;

import androidx.annotation.Nullable;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;

public class FCMConfig {

    private static final Tracer TRACER = new Tracer(FCMConfig.class.getSimpleName());

    private FeatureConfig featureConfig;

    public FCMConfig(@Nullable FeatureConfig featureConfig) {
        this.featureConfig = featureConfig;
    }

    @Nullable
    public FCMSettings getSettings() {
        if (featureConfig != null) {
            String settings = featureConfig.getOverrideSettings();
            if (settings != null) {
                TRACER.trace("Using override settings");
            } else {
                // The default is consulted only when no override exists; an override that fails to
                // parse goes straight to the empty fallback below, not to the default.
                settings = featureConfig.getDefaultSettings();
                TRACER.trace("Using default settings");
            }
            if (settings != null) {
                try {
                    return GlobalGson.INSTANCE.fromJson(settings, FCMSettings.class);
                } catch (Exception e) {
                    TRACER.traceError(e);
                }
            }
        }
        return new FCMSettings();
    }
}
