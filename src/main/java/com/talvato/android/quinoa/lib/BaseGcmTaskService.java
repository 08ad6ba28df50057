/*
 * Base for GcmTaskService background tasks that run a subclass task only when a service controller
 * allows it and log each run under a fresh UUID. Runs start in two ways: the GCM scheduler calls
 * onRunTask, or an intent with ACTION_INSTANT_RUN makes onStartCommand run the task on a
 * WorkerAsyncTask, which stops its start id when done. Both paths lock on the service instance, so
 * two runs of one service never overlap. jobRunId is set by onRunTask and read by the logging
 * methods. Subclasses supply runTask, initializeTask and destroyTask.
 */
package com.talvato.android.quinoa.lib;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.gcm.GcmTaskService;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import unnamed.Instrumented;
import unnamed.TaskParams;
import androidx.annotation.VisibleForTesting;

/**
 * Base Service class for GCM tasks.
 */
public abstract class BaseGcmTaskService extends GcmTaskService {

    /**
     * An intent with this action skips the GCM scheduler and runs the task at once through
     * runOnWorkerThread.
     */
    public final static String ACTION_INSTANT_RUN = "action_instant_run";
    /**
     * Named after the concrete subclass, so traces show which task wrote them.
     */
    public final Tracer tracer = new Tracer(this.getClass().getSimpleName());
    /**
     * Set under the instance lock at the start of each onRunTask run; the instant-run path does
     * not assign it.
     */
    private String jobRunId;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Failures here are traced, not thrown, so the service is still created.
            initSense360();
        } catch (Exception e) {
            tracer.traceError(e);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // destroyTask failures are traced, and the finally block makes super.onDestroy run in
            // every case.
            destroyTask();
        } catch (Exception e) {
            tracer.traceError(e);
        } finally {
            super.onDestroy();
        }
    }

    @Override
    public void onInitializeTasks() {
        // The subclass task is set up again only when the controller allows running; any failure,
        // including building the controller, is traced and swallowed.
        super.onInitializeTasks();
        try {
            QuinoaContext qContext = getQuinoaContext();
            ServiceController controller = getServiceController(qContext);
            if (controller.serviceIsAvailableForRunning()) {
                tracer.trace("Reinitializing task: Sense360 service is available for running");
                initializeTask(qContext);
            } else {
                tracer.trace("NOT reinitializing task: Sense360 service is NOT available for running.");
            }
        } catch (Exception e) {
            tracer.traceError(e);
        }
    }

    @Override
    public int onRunTask(final TaskParams taskParams) {
        try {
            tracer.trace("onRunTask");

            // Locking the instance keeps this run from overlapping another onRunTask call or a
            // WorkerAsyncTask run of the same service.
            synchronized (this) {
                jobRunId = generateJobId();
                logRecord(EventTypes.SERVICE_START, "onRunTask", jobRunId, null);
                ServiceController controller = getServiceController(getQuinoaContext());
                // A task whose tag contains "LogDeviceInfoAndCheckSdkState" runs even when the
                // controller reports the service unavailable.
                if (controller.serviceIsAvailableForRunning()
                        || taskParams.getTag().contains("LogDeviceInfoAndCheckSdkState")) {
                    // The subclass result goes back to the scheduler unchanged after the result
                    // and finish records are logged.
                    int result = runTask(taskParams);
                    // 0 is a successful task run
                    logResultRecord(result == 0);
                    logRecord(EventTypes.SERVICE_FINISH, "onRunTask", jobRunId, null);
                    return result;
                } else {
                    // A skipped run leaves the block and ends with the same result 2 as a failure.
                    logRecord(EventTypes.SERVICE_SKIP, "onRunTask", jobRunId, null);
                    tracer.traceWarning("Skipping task execution because Sense360 is not available to run.");
                }
            }
        } catch (Exception e) {
            // The error's message becomes the record's error_message; the run returns 2.
            logRecord(EventTypes.SERVICE_ERROR, "onRunTask", jobRunId, e.getMessage());
            tracer.traceError(e);
        } catch (IncompatibleClassChangeError e) {
            logRecord(EventTypes.SERVICE_ERROR, "onRunTask", jobRunId, e.getMessage());
            // The Error is wrapped because traceError takes an Exception; like an exception, it is
            // logged as SERVICE_ERROR and the run returns 2.
            tracer.traceError(new Exception(e));
        }
        // task failure result
        return 2;
    }

    /**
     * Runs the task and returns a result indicating the success state of the task
     *
     * @param taskParams task parameters
     * @return a success state indicating result of the task
     */
    public abstract int runTask(final TaskParams taskParams);

    /**
     * Executed by onDestroy, implement how your task will process destruction of your service and
     * shutdown of your task here
     */
    public abstract void destroyTask();

    /**
     * Called from onInitializeTasks when the service is available for running.
     *
     * @param qContext the QuinoaContext to initialize the task with
     */
    public abstract void initializeTask(final QuinoaContext qContext);

    /**
     * A new QuinoaContext wrapping the application context is built on every call.
     */
    public QuinoaContext getQuinoaContext() {
        return new QuinoaContext(getApplicationContext());
    }

    @SuppressWarnings("WeakerAccess")
    @VisibleForTesting
    public ServiceController getServiceController(QuinoaContext provider) {
        return ServiceControllerBuilder.build(provider);
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public UserDataManager getUserDataManager(QuinoaContext provider) {
        return new UserDataManager(provider);
    }

    private SdkManager sdkManager;

    public SdkManager getSdkManager() {
        // Created on first use and then reused; the check is not synchronized.
        if (sdkManager == null) {
            sdkManager = new SdkManager(getQuinoaContext());
        }
        return sdkManager;
    }

    @VisibleForTesting
    public String generateJobId() {
        return UUID.randomUUID().toString();
    }

    @SuppressWarnings("SameParameterValue")
    public void logInterval(final EventTypes eventType, String logTag, String className) {
        // Reads the elapsed time since the start time last saved for logTag, then saves now, so
        // the next call measures from this one; the read must come before the save.
        long realServiceStartInterval = getSdkManager().getRealServiceStartInterval(logTag);
        tracer.trace("Elapsed time since last " + logTag + " service start: " + realServiceStartInterval);
        GeneralEventLogger.INSTANCE.logNoLoc(eventType, logTag, className, String.valueOf(realServiceStartInterval));
        getSdkManager().saveRealServiceStartTime(logTag);
    }

    @SuppressWarnings("SameParameterValue")
    private void logRecord(final EventTypes eventType, String methodName, String className, String error) {
        try {
            Map<String, String> metaData = new HashMap<>();
            metaData.put("job_type", "GcmTask");
            metaData.put("job_run_id", className);
            metaData.put("error_message", error);
            getGeneralEventLogger().logNoLoc(eventType, this.getClass(), methodName, metaData);
        } catch (Exception e) {
            Log.e(this.getClass().getSimpleName(), "logRecordFailed: " + e.getMessage());
        }
    }

    @VisibleForTesting
    public void logResultRecord(boolean success) {
        try {
            Map<String, String> metaData = new HashMap<>();
            metaData.put("job_type", "GcmTask");
            metaData.put("job_run_id", jobRunId);
            metaData.put("error_message", null);
            metaData.put("success", Boolean.toString(success));
            getGeneralEventLogger().logNoLoc(EventTypes.SERVICE_RESULT, this.getClass(), "onRunTask", metaData);
        } catch (Exception e) {
            Log.e(this.getClass().getSimpleName(), "logRecordFailed: " + e.getMessage());
        }
    }

    public GeneralEventLogger getGeneralEventLogger() {
        return GeneralEventLogger.INSTANCE;
    }

    @VisibleForTesting
    public void initSense360() {
        Sense360Internal.init(getApplicationContext());
    }

    @VisibleForTesting
    public void setJobRunIdForTesting(String jobRunId) {
        this.jobRunId = jobRunId;
    }

    @VisibleForTesting
    public void runOnWorkerThread(final Bundle extras, final int startId) {
        // The subclass simple name becomes the TaskParams tag, so the tag bypass in onRunTask does
        // not apply here.
        String tag = getClass().getSimpleName();
        AsyncTask<Void, Void, Void> worker = new WorkerAsyncTask(extras, startId, tag, this);
        worker.execute();
    }

    @Override
    @Instrumented
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent starts no work: this start id is stopped, and the system is told not to
        // recreate the service for it.
        if (intent == null) {
            stopSelf(startId);
            return Service.START_NOT_STICKY;
        }

        String action = intent.getAction();
        if (ACTION_INSTANT_RUN.equals(action)) {
            // The worker stops this start id when it finishes, so the service stays alive until
            // then.
            runOnWorkerThread(intent.getExtras(), startId);
            return Service.START_NOT_STICKY;
        }

        // Any other action goes to GcmTaskService's own handling.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Runs an instant-run task off the main thread. The service is held through a weak reference.
     * No run id or events are logged on this path.
     */
    public static class WorkerAsyncTask extends AsyncTask<Void, Void, Void> {
        private final WeakReference<BaseGcmTaskService> baseGcmTaskServiceRef;
        private final int startId;
        private final String tag;
        private final Bundle bundle;
        private final Tracer tracer = new Tracer(this.getClass().getSimpleName());

        public WorkerAsyncTask(final Bundle bundle,
                               final int startId,
                               final String tag,
                               final BaseGcmTaskService baseGcmTaskService) {
            this.bundle = bundle;
            this.startId = startId;
            this.tag = tag;
            this.baseGcmTaskServiceRef = new WeakReference<>(baseGcmTaskService);
        }

        @Override
        public Void doInBackground(Void... voids) {
            BaseGcmTaskService taskService = baseGcmTaskServiceRef.get();
            try {
                // Locks the same service instance as onRunTask, so instant runs and scheduled runs
                // take turns.
                synchronized (baseGcmTaskServiceRef.get()) {
                    ServiceController controller = taskService.getServiceController(taskService.getQuinoaContext());
                    if (controller.serviceIsAvailableForRunning()) {
                        // The runTask result is not used on this path.
                        taskService.runTask(new TaskParams(tag, bundle));
                    } else {
                        tracer.traceWarning("Skipping task execution because Sense360 is not available to run.");
                    }
                }
            } catch (Exception e) {
                tracer.traceError(e);
            } catch (IncompatibleClassChangeError e) {
                tracer.traceError(new Exception(e));
            } finally {
                // The finally block stops this start id whether the task ran, was skipped or
                // failed.
                taskService.stopSelf(startId);
            }
            return null;
        }
    }
}
