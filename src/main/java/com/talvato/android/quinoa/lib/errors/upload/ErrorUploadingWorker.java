/*
 * WorkManager worker that runs one error-upload pass synchronously. work builds a fresh
 * ErrorUploadingTask from the inherited Quinoa context and tracer, runs uploadErrors, and reports
 * success. Each dependency comes from an overridable factory method so tests can inject
 * replacements.
 */
package com.talvato.android.quinoa.lib.errors.upload;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.talvato.android.quinoa.lib.BaseSynchronousWorker;
import com.talvato.android.quinoa.lib.DeviceServices;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.errors.ErrorManager;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.jobs.ScheduledServiceManager;

public class ErrorUploadingWorker extends BaseSynchronousWorker {
    public static final String TAG = "ErrorUploadingWorker";

    public ErrorUploadingWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @VisibleForTesting
    public ErrorManager getErrorManager(QuinoaContext quinoaContext) {
        return new ErrorManager(quinoaContext);
    }

    @VisibleForTesting
    public ErrorUploadingTask getErrorUploadingTask() {
        // Every call builds new managers and services, so nothing is shared between runs of the
        // worker.
        return new ErrorUploadingTask(getErrorManager(getQuinoaContext()),
                                      new DeviceServices(getQuinoaContext()),
                                      getUserDataManager(getQuinoaContext()),
                                      tracer,
                                      getScheduledServiceManager(getQuinoaContext()),
                                      getQuinoaContext());
    }

    @VisibleForTesting
    public ScheduledServiceManager getScheduledServiceManager(QuinoaContext quinoaContext) {
        return new ScheduledServiceManager(quinoaContext, new TimeHelper());
    }

    @Override
    public ListenableWorker.Result work(WorkerParameters worker) {
        // The blocking uploads run on the worker's own thread.
        getErrorUploadingTask().uploadErrors();
        // Success is returned even when nothing was sent or posts failed, because the task handles
        // those itself; WorkManager therefore does not retry the run.
        return ListenableWorker.Result.success();
    }
}
