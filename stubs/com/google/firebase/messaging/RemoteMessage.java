// Stand-in for Firebase Cloud Messaging's RemoteMessage (not served here): a message made from a data map,
// so a host can hand one to the app's FirebaseMessagingService.onMessageReceived.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(@NonNull Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    @NonNull
    public Map<String, String> getData() {
        return data;
    }
}
