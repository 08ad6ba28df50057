// Stand-in for the Urban Airship SDK (not served here): an in-app message of a type ("banner", ...) with its
// display content.
package com.urbanairship.iam;

import androidx.annotation.NonNull;

public class InAppMessage {
    private final String type;
    private final DisplayContent displayContent;

    public InAppMessage(@NonNull String type, @NonNull DisplayContent displayContent) {
        this.type = type;
        this.displayContent = displayContent;
    }

    @NonNull
    public String getType() {
        return type;
    }

    @NonNull
    public DisplayContent getDisplayContent() {
        return displayContent;
    }
}
