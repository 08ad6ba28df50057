// Stand-in for the Urban Airship SDK (not served here): a banner's actions by name.
package com.urbanairship.iam.banner;

import androidx.annotation.NonNull;

import com.urbanairship.iam.DisplayContent;
import com.urbanairship.json.JsonValue;

import java.util.HashMap;
import java.util.Map;

public class BannerDisplayContent implements DisplayContent {
    private final Map<String, JsonValue> actions;

    public BannerDisplayContent(@NonNull Map<String, JsonValue> actions) {
        this.actions = new HashMap<>(actions);
    }

    @NonNull
    public Map<String, JsonValue> getActions() {
        return actions;
    }
}
