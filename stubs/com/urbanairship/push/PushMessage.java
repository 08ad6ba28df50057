// Stand-in for the Urban Airship SDK (not served here): a push as the app receives it, read from the data of
// the FCM message: alert, title and the JSON object of actions (keys as named below).
package com.urbanairship.push;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.urbanairship.json.JsonValue;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PushMessage {
    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    public static final String EXTRA_TITLE = "com.urbanairship.title";
    public static final String EXTRA_ACTIONS = "com.urbanairship.actions";

    private final Map<String, String> data;

    public PushMessage(@NonNull Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    @Nullable
    public String getAlert() {
        return data.get(EXTRA_ALERT);
    }

    @Nullable
    public String getTitle() {
        return data.get(EXTRA_TITLE);
    }

    /** The actions by name; empty when the push carries none or they are not a JSON object. */
    @NonNull
    public Map<String, JsonValue> getActions() {
        Map<String, JsonValue> actions = new HashMap<>();
        String json = data.get(EXTRA_ACTIONS);
        if (json == null) {
            return actions;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                actions.put(key, JsonValue.wrap(object.get(key)));
            }
        } catch (JSONException e) {
            actions.clear();
        }
        return actions;
    }

    @NonNull
    public Bundle getPushBundle() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}
