// Stand-in for the Urban Airship SDK (not served here).
package com.urbanairship;

public interface ResultCallback<T> {
    void onResult(T result);
}
