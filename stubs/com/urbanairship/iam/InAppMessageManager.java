// Stand-in for the Urban Airship SDK (not served here): keeps the app's in-app message listeners.
package com.urbanairship.iam;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InAppMessageManager {
    private final List<InAppMessageListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(@NonNull InAppMessageListener listener) {
        listeners.add(listener);
    }
}
