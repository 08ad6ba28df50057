// Stand-in for the Urban Airship SDK (not served here): a result handed to its callbacks once it is set.
package com.urbanairship;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PendingResult<T> {
    private final List<ResultCallback<T>> callbacks = new ArrayList<>();
    private boolean done;
    private T result;

    public synchronized void setResult(T result) {
        if (done) {
            return;
        }
        this.result = result;
        done = true;
        for (ResultCallback<T> callback : callbacks) {
            callback.onResult(result);
        }
        callbacks.clear();
    }

    @NonNull
    public synchronized PendingResult<T> addResultCallback(@NonNull ResultCallback<T> callback) {
        if (done) {
            callback.onResult(result);
        } else {
            callbacks.add(callback);
        }
        return this;
    }
}
