// Stand-in for the Urban Airship SDK (not served here): how an in-app message ended ("message_click", ...).
package com.urbanairship.iam;

import androidx.annotation.NonNull;

public class ResolutionInfo {
    private final String type;

    public ResolutionInfo(@NonNull String type) {
        this.type = type;
    }

    @NonNull
    public String getType() {
        return type;
    }
}
