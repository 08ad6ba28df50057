/*
 * Adapts the asynchronous worker base to a blocking style. proceed logs a start event and calls
 * the subclass's work with the worker parameters on the background thread. It then passes the
 * returned Result straight to setResult, which completes the future.
 */
package com.talvato.android.quinoa.lib;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.talvato.android.quinoa.lib.components.EventTypes;

public abstract class BaseSynchronousWorker extends BaseAsynchronousWorker {

    public BaseSynchronousWorker(@NonNull final Context appContext, @NonNull final WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public void proceed() {
        try {
            getGeneralEventLogger().logNoLoc(EventTypes.WORKER_START, this.getClass(), "proceed", this.getClass().getSimpleName());
        } catch(Exception ex) {
            // A failed start log only goes to logcat, so work still runs and setResult is still
            // reached.
            Log.e(getClass().getSimpleName(), "logRecordFailed: " + ex.getMessage());
        }
        setResult(work(workerParameters));
    }

    public abstract ListenableWorker.Result work(final WorkerParameters workerParameters);
}
