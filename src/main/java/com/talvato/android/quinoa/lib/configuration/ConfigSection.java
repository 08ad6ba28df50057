/*
 * Reads typed values by key from a map of configuration settings. Each typed getter looks up the
 * key, casts or converts the value, and returns null when the key is absent, the value is null or
 * the cast fails, logging that failure through the tracer. Nested maps and lists of maps become
 * child sections. The Unwrapped getters turn a null result into an exception.
 */
package com.talvato.android.quinoa.lib.configuration;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.talvato.android.quinoa.lib.Tracer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConfigSection {

    private static final Tracer TRACER = new Tracer("ConfigSection");

    /**
     * Gson reads and writes this map under the JSON key "mConfigSettings".
     */
    @SerializedName("mConfigSettings")
    private final Map<String, Object> configSettings;

    public ConfigSection(Map<String, Object> configSettings) {
        this.configSettings = configSettings;
    }

    @SuppressWarnings("ConstantConditions")
    private <T> T unwrapOptional(String key, T optional) {
        if (optional == null) {
            throw new RuntimeException("The key: '" + key + "' does not exist in the current config section");
        }
        return optional;
    }

    @Override
    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConfigSection)) {
            return false;
        }
        ConfigSection that = (ConfigSection) o;
        // Delegates to Map.equals, as hashCode below uses the same map, so sections holding equal
        // entries are equal.
        return configSettings != null ?
                configSettings.equals(that.configSettings) : that.configSettings == null;
    }

    @Nullable
    public Boolean getBooleanValue(String key) {
        Object value = configSettings.get(key);
        if (value != null) {
            try {
                // Only a Boolean passes; a String "true" throws ClassCastException, which is
                // logged and gives null.
                return (Boolean) value;
            } catch (Exception e) {
                TRACER.traceError(e);
            }
        }
        return null;
    }

    public Boolean getBooleanValueUnwrapped(String key) {
        return unwrapOptional(key, getBooleanValue(key));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ConfigSection getConfigSection(String key) {
        if (configSettings.get(key) != null) {
            try {
                // The raw Map cast fails only when the value is not a Map; the child's entries are
                // not checked until one of its getters reads them.
                return new ConfigSection((Map) configSettings.get(key));
            } catch (Exception e) {
                TRACER.traceError(e);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public List<ConfigSection> getConfigSections(String key) {
        Object value = configSettings.get(key);
        if (value != null) {
            List<ConfigSection> list = new ArrayList<>();
            try {
                // If the value is not a List or an element is not a Map, the exception drops the
                // whole list and null is returned, never a partial one; an empty list gives an
                // empty result.
                for (Map map : (List<Map>) value) {
                    list.add(new ConfigSection(map));
                }
                return list;
            } catch (Exception e) {
                TRACER.traceError(e);
            }
        }
        return null;
    }

    @Nullable
    public List<ConfigSection> getConfigSectionsUnwrapped(String key) {
        return unwrapOptional(key, getConfigSections(key));
    }

    @Nullable
    public <T extends Enum<T>> T getEnumValueByName(Class<T> enumClass, String key) {
        String name = getStringValue(key);
        // Null and "" both give null. A name such as "ACTIVE" must match a constant exactly, or
        // Enum.valueOf throws IllegalArgumentException, which is not caught here.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        return Enum.valueOf(enumClass, name);
    }

    @Nullable
    public Float getFloatValue(String key) {
        Object value = configSettings.get(key);
        if (value != null) {
            try {
                // Requires a Double: 2.5 gives 2.5f, while an Integer or Long value is logged and
                // gives null.
                return ((Double) value).floatValue();
            } catch (Exception e) {
                TRACER.traceError(e);
            }
        }
        return null;
    }

    @Nullable
    public Integer getIntegerValue(String key) {
        Object value = configSettings.get(key);
        if (value != null) {
            try {
                // Accepts any Number and narrows it with intValue, so a Double 7.9 gives 7.
                return ((Number) value).intValue();
            } catch (Exception e) {
                TRACER.traceError(e);
            }
        }
        return null;
    }

    @Nullable
    public Long getLongValue(String key) {
        Object value = configSettings.get(key);
        if (value != null) {
            try {
                // Like getFloatValue this requires a Double and drops any fraction: 1.5E12 gives
                // 1500000000000.
                return ((Double) value).longValue();
            } catch (Exception e) {
                TRACER.traceError(e);
            }
        }
        return null;
    }

    @Nullable
    public String getStringValue(String key) {
        Object value = configSettings.get(key);
        // Any type is rendered with toString, so a Double 3.0 comes back as "3.0".
        return value != null ? value.toString() : null;
    }

    public String getStringValueUnwrapped(String key) {
        return unwrapOptional(key, getStringValue(key));
    }

    @Override
    public int hashCode() {
        return configSettings != null ? configSettings.hashCode() : 0;
    }

    public void printValues() {
        // Writes one trace line per entry in the form key:value.
        for (Map.Entry<String, Object> entry : configSettings.entrySet()) {
            TRACER.trace(entry.getKey() + ":" + entry.getValue());
        }
    }

    @Override
    public String toString() {
        return "ConfigSection{" +
                "configSettings=" + configSettings +
                '}';
    }
}
