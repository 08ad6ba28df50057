// Stand-in for the Urban Airship SDK (not served here): a JSON value (string, number, boolean, object, array or null).
package com.urbanairship.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public class JsonValue {
    public static final JsonValue NULL = new JsonValue(null);

    private final Object value;

    private JsonValue(@Nullable Object value) {
        this.value = value;
    }

    /** Wraps a value parsed by org.json (String, Number, Boolean, JSONObject, JSONArray or JSONObject.NULL). */
    @NonNull
    public static JsonValue wrap(@Nullable Object value) {
        return value == null || value == JSONObject.NULL ? NULL : new JsonValue(value);
    }

    @Nullable
    public String getString() {
        return value instanceof String ? (String) value : null;
    }

    /** The value as JSON text: a string comes back quoted. */
    @NonNull
    @Override
    public String toString() {
        if (value == null) {
            return "null";
        }
        return value instanceof String ? JSONObject.quote((String) value) : value.toString();
    }
}
