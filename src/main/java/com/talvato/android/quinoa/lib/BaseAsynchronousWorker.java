/*
 * Base for WorkManager workers that finish their work whenever they are ready. startWork gives
 * each run a new id and initializes the SDK. It then runs execute on a new thread and returns a
 * future at once. execute fails the run when the service controller reports the SDK unavailable,
 * unless the worker carries the location permission checker tag. Otherwise it calls the subclass's
 * proceed. The future completes only through setResult, which first logs a result record and a
 * finish record tagged with the work id and run id.
 */
package com.talvato.android.quinoa.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.configuration.ConfigSettingsStatusResult;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.permissions.LocationPermissionCheckerWorker;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

@SuppressLint("RestrictedApi")
public abstract class BaseAsynchronousWorker extends ListenableWorker {

    protected final com.talvato.android.quinoa.lib.Tracer tracer;

    public static final String BACKGROUND_WORKER_TAG = "sense360_background_worker";
    public static final String FOREGROUND_WORKER_TAG = "sense360_foreground_worker";

    protected androidx.work.WorkerParameters workerParameters;
    /**
     * Returned from startWork and completed only by setResult. Every path through execute and
     * proceed has to end in setResult, or WorkManager keeps waiting on this future.
     */
    private final androidx.work.impl.utils.futures.SettableFuture<Result> settableFuture;

    /**
     * Created on first use by getSdkManager and reused for the rest of this worker's life.
     */
    private SdkManager sdkManager;

    /**
     * Set to a fresh random UUID at each startWork call. It separates the logged records of
     * different runs of the same workId, and it is null before startWork.
     */
    private String workRunId;

    public BaseAsynchronousWorker(@NonNull Context appContext, @NonNull final WorkerParameters params) {
        super(appContext, params);

        this.tracer = new Tracer(getClass().getSimpleName());
        this.workerParameters = params;
        this.settableFuture = androidx.work.impl.utils.futures.SettableFuture.create();
    }

    public GeneralEventLogger getGeneralEventLogger() {
        return GeneralEventLogger.INSTANCE;
    }

    @VisibleForTesting
    public QuinoaContext getQuinoaContext() {
        return new QuinoaContext(getApplicationContext());
    }

    public SdkManager getSdkManager() {
        if (sdkManager == null) {
            sdkManager = new SdkManager(getQuinoaContext());
        }
        return sdkManager;
    }


    @VisibleForTesting
    public ServiceController getServiceController(final QuinoaContext quinoaContext) {
        return ServiceControllerBuilder.build(quinoaContext);
    }

    public UserDataManager getUserDataManager(final QuinoaContext quinoaContext) {
        return new UserDataManager(quinoaContext);
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    @Nullable
    public SensorConfigSettings loadConfig() {
        // Returns null when the provider has no status result. Otherwise it returns whatever that
        // result holds.
        final ConfigSettingsStatusResult configResult = ConfigProvider.INSTANCE.getConfigSettingsStatusResult();
        return configResult != null ? configResult.getSensorConfigSettings() : null;
    }

    @VisibleForTesting
    public String generateWorkRunId() {
        return UUID.randomUUID().toString();
    }

    @VisibleForTesting
    public SettableFuture<Result> createSettableBuilder() {
        return SettableFuture.create();
    }

    @VisibleForTesting
    public void initSense360() {
        Sense360Internal.init(getApplicationContext());
    }

    @VisibleForTesting
    public String getWorkId() {
        return workerParameters.getId().toString();
    }

    @VisibleForTesting
    public String getWorkRunId() {
        return workRunId;
    }

    @VisibleForTesting
    public void logResultRecord(final boolean isSuccess) {
        // Logging errors are caught and sent to logcat, so a failed log can never stop setResult
        // from completing the future.
        try {
            Map<String, String> props = new HashMap<>();
            props.put("job_type", "WorkManager");
            props.put("workId", getWorkId());
            props.put("work_run_id", getWorkRunId());
            props.put("error_message", null);
            props.put("success", Boolean.toString(isSuccess));
            getGeneralEventLogger().logNoLoc(EventTypes.WORKER_RESULT, this.getClass(), "doWork", props);
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "logRecordFailed: " + ex.getMessage());
        }
    }

    private void logRecord(final EventTypes eventType, final String action, final String errorMessage)
    {
        try
        {
            Map<String, String> props = new HashMap<>();
            props.put("job_type", "WorkManager");
            props.put("work_run_id", getWorkRunId());
            props.put("workId", getWorkId());
            props.put("error_message", errorMessage);

            getGeneralEventLogger().logNoLoc(eventType, this.getClass(), action, props);
        }
        catch(Exception ex)
        {
            Log.e(getClass().getSimpleName(), "logRecordFailed: " + ex.getMessage());
        }
    }

    public void setResult(Result result) {
        // The success flag comes from the result's string form: it is true only when that form
        // begins with "Success", so a failure result logs false.
        logResultRecord(result.toString().startsWith("Success"));
        logRecord(EventTypes.WORKER_FINISH, "setResult", null);
        settableFuture.set(result);
    }

    @VisibleForTesting
    public Set<String> getWorkerTags() {
        return getTags();
    }

    @VisibleForTesting
    public void execute() {
        try {
            // Workers tagged with the location permission checker's tag skip this gate and run
            // even while the service controller reports the SDK unavailable.
            if (!getServiceController(getQuinoaContext()).serviceIsAvailableForRunning()
                    && !getWorkerTags().contains(LocationPermissionCheckerWorker.TAG)) {
                logRecord(EventTypes.WORKER_SKIP, "startWork", null);
                tracer.traceWarning("Skipping task execution because Sense360 is not available to run.");
                // A skipped run still completes the future, as a failure, rather than leaving it
                // pending.
                setResult(Result.failure());
                return;
            }

            proceed();
        } catch (Exception ex) {
            // An exception from the availability check or from proceed is logged with its message
            // and turned into a failure result.
            logRecord(EventTypes.WORKER_ERROR, "startWork", ex.getMessage());
            tracer.traceError(ex);
            setResult(Result.failure());
        }
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        // The run id is generated first, so every record logged during this run carries it.
        workRunId = generateWorkRunId();
        try {
            initSense360();
            // execute runs on a plain new thread, so startWork can return the future without
            // waiting for the work.
            final Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    execute();
                }
            });
            thread.start();
        } catch (Exception ex) {
            tracer.traceError(ex);
        }

        return settableFuture;
    }

    /**
     * Runs on the worker thread started by startWork. Implementations must eventually call
     * setResult, or the future returned to WorkManager never completes.
     */
    public abstract void proceed();

    /**
     * Logs the time elapsed since the last start of the named service and records the new start time.
     *
     * @param eventType the event type
     * @param name the name
     * @param action the action
     */
    public void logInterval(final EventTypes eventType, final String name, final String action) {
        // The interval is read before the new start time is saved. Swapping the two steps would
        // log only the time since this very call.
        long interval = (getSdkManager().getRealServiceStartInterval(name));
        tracer.trace("Elapsed time since last " + name + " service start: " + interval);

        GeneralEventLogger.INSTANCE.logNoLoc(eventType, name, action, interval + "");
        getSdkManager().saveRealServiceStartTime(name);
    }
}
