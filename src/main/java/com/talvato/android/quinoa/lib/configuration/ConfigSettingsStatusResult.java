/*
 * Immutable result pairing a configuration status with optional sensor settings and an optional
 * SDK-active flag, stored under Gson names prefixed with "m". The shorter constructors chain to
 * the full one, passing null for the parts they omit. Equality and hashing cover only the status
 * and the sensor settings, so two results that differ only in the flag compare equal.
 */
package com.talvato.android.quinoa.lib.configuration;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;

public class ConfigSettingsStatusResult {

    @SerializedName("mStatus")
    private final ConfigSettingsStatus status;

    @SerializedName("mSensorConfigSettings")
    private final SensorConfigSettings sensorConfigSettings;

    @SerializedName("mIsSdkActive")
    private final Boolean isSdkActive;

    public ConfigSettingsStatusResult(ConfigSettingsStatus status) {
        this(status, null, null);
    }

    public ConfigSettingsStatusResult(ConfigSettingsStatus status, SensorConfigSettings sensorConfigSettings) {
        this(status, sensorConfigSettings, null);
    }

    public ConfigSettingsStatusResult(ConfigSettingsStatus status, SensorConfigSettings sensorConfigSettings, Boolean isSdkActive) {
        this.sensorConfigSettings = sensorConfigSettings;
        this.status = status;
        this.isSdkActive = isSdkActive;
    }

    @Override
    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConfigSettingsStatusResult)) {
            return false;
        }

        ConfigSettingsStatusResult that = (ConfigSettingsStatusResult) o;

        // Statuses are compared by reference, not with equals.
        if (status != that.status) {
            return false;
        }
        return sensorConfigSettings != null ?
                sensorConfigSettings.equals(that.sensorConfigSettings) :
                that.sensorConfigSettings == null;
    }

    @Nullable
    public SensorConfigSettings getSensorConfigSettings() {
        return sensorConfigSettings;
    }

    public ConfigSettingsStatus getStatus() {
        return status;
    }

    public boolean hasSdkActiveValue() {
        return isSdkActive != null;
    }

    @Override
    public int hashCode() {
        int result = status != null ? status.hashCode() : 0;
        // Combines the two fields with the usual multiplier of 31, counting null as 0; the flag is
        // left out to match equals.
        result = 31 * result + (sensorConfigSettings != null ? sensorConfigSettings.hashCode() : 0);
        return result;
    }

    public boolean isSdkActive() {
        // Unboxes the Boolean, so with no flag set this throws NullPointerException; check
        // hasSdkActiveValue first.
        return isSdkActive;
    }

    @Override
    public String toString() {
        return "ConfigSettingsStatusResult{" +
                "status=" + status +
                ", sensorConfigSettings=" + sensorConfigSettings +
                ", isSdkActive=" + isSdkActive +
                '}';
    }
}
