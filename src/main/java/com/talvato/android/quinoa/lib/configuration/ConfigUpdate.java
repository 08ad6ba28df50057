/*
 * Bundles a ConfigSettingsStatusResult with an optional survey notification, and forwards status,
 * sensor-settings and SDK-flag queries to the wrapped result so callers need not unwrap it.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.surveys.SurveyNotification;

/**
 * Holds a config settings status result and an optional survey notification.
 */
public class ConfigUpdate {
    private final ConfigSettingsStatusResult configSettingsStatusResult;
    private final SurveyNotification notification;

    /**
     * Leaves the notification null, so getNotification returns null for updates built this way.
     */
    public ConfigUpdate(ConfigSettingsStatusResult configSettingsStatusResult) {
        this(configSettingsStatusResult, null);
    }

    public ConfigUpdate(ConfigSettingsStatusResult configSettingsStatusResult, SurveyNotification notification) {
        this.configSettingsStatusResult = configSettingsStatusResult;
        this.notification = notification;
    }

    public ConfigSettingsStatusResult getConfigSettingsStatusResult() {
        return configSettingsStatusResult;
    }

    public SurveyNotification getNotification() {
        return notification;
    }

    /**
     * The forwarding getters dereference the wrapped result, so it must not be null.
     */
    public SensorConfigSettings getSensorConfigSettings() {
        return configSettingsStatusResult.getSensorConfigSettings();
    }

    public ConfigSettingsStatus getStatus() {
        return configSettingsStatusResult.getStatus();
    }

    public boolean hasSdkActiveValue() {
        return configSettingsStatusResult.hasSdkActiveValue();
    }

    public boolean isSdkActive() {
        // Carries the same precondition: hasSdkActiveValue must be true, or unboxing throws
        // NullPointerException.
        return configSettingsStatusResult.isSdkActive();
    }

    public boolean loggingDeviceInfoOnly() {
        // True exactly when the result carries no sensor settings.
        return getSensorConfigSettings() == null;
    }

}
