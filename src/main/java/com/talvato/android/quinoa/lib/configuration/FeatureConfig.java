package com.talvato.android.quinoa.lib.configuration;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * One feature's section of the downloaded SDK config: its settings as JSON, with an optional
 * override that wins over the defaults.
 */
public class FeatureConfig {

    @SerializedName("default_settings")
    private String defaultSettings;

    @SerializedName("override_settings")
    private String overrideSettings;

    @Nullable
    public String getDefaultSettings() {
        return defaultSettings;
    }

    @Nullable
    public String getOverrideSettings() {
        return overrideSettings;
    }
}
