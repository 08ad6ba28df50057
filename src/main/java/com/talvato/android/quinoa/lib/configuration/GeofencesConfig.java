/*
 * Picks the geofence settings for a feature, preferring its override JSON over its default JSON
 * and parsing the choice with the shared Gson instance. It falls back to a locally built
 * GeofencesSettings(0) when there is no feature config, no text or a parse error.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;

public class GeofencesConfig {

    private static final Tracer TRACER = new Tracer(GeofencesConfig.class.getSimpleName());

    private FeatureConfig featureConfig;

    /**
     * With this constructor featureConfig stays null, so getGeofencesSettings always returns the
     * local default.
     */
    public GeofencesConfig() {
    }

    public GeofencesConfig(final FeatureConfig featureConfig) {
        this.featureConfig = featureConfig;
    }

    private GeofencesSettings getLocalDefaultSettings() {
        return new GeofencesSettings(0);
    }

    public GeofencesSettings getGeofencesSettings() {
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
                    // A parse failure is logged and is not retried with the default JSON.
                    return GlobalGson.INSTANCE.fromJson(settings, GeofencesSettings.class);
                } catch (Exception e) {
                    TRACER.traceError(e);
                }
            }
        }
        return getLocalDefaultSettings();
    }
}
