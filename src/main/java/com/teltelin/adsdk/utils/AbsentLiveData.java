package com.teltelin.adsdk.utils;

import androidx.lifecycle.LiveData;

/**
 * A LiveData that holds null, for a switchMap whose input is null.
 */
public class AbsentLiveData<T> extends LiveData<T> {

    private AbsentLiveData() {
        postValue(null);
    }

    public static <T> LiveData<T> create() {
        return new AbsentLiveData<>();
    }
}
