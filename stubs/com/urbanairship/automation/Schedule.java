// Stand-in for the Urban Airship SDK (not served here): a scheduled in-app message.
package com.urbanairship.automation;

import androidx.annotation.NonNull;

import com.urbanairship.iam.InAppMessage;

public class Schedule {
    private final String id;
    private final InAppMessage message;

    public Schedule(@NonNull String id, @NonNull InAppMessage message) {
        this.id = id;
        this.message = message;
    }

    @NonNull
    public String getId() {
        return id;
    }
}
