/*
 * Runs a started service's work on its own HandlerThread. onCreate initializes the SDK, builds the
 * QuinoaContext and a ServiceHandler on that thread's looper, then calls the subclass's create.
 * Each start request, through onStart or onStartCommand, records its id and action, logs an event
 * and posts a message. The handler turns that message into startCommand only while the service
 * controller still reports the SDK available; otherwise, or on error, the service stops itself.
 * onDestroy quits the looper before destroy, and every lifecycle callback logs an event and traces
 * any exception.
 */
package com.talvato.android.quinoa.lib;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseService extends Service {

    protected QuinoaContext quinoaContext;
    protected Tracer tracer = new Tracer(getClass().getSimpleName());

    /**
     * These hold the last start request's action and id and are overwritten on every start. The
     * action is an empty string, not null, when the intent is null, and both go into each logged
     * record.
     */
    private String intentAction;
    private int startId;

    /**
     * Both stay null when onCreate throws before assigning them. processOnStart and onDestroy
     * check for null to handle that case.
     */
    private volatile Looper serviceLooper;
    private volatile ServiceHandler serviceHandler;

    /**
     * Logging errors are caught and written to logcat, so a failed log cannot break the lifecycle
     * callback that called it.
     */
    private void logRecord(final EventTypes eventType, final String action, final String errorMessage) {
        try {
            Map<String, String> props = new HashMap<>();
            props.put("service_type", "Service");
            props.put("action", intentAction);
            props.put("start_id", startId + "");
            props.put("error_message", errorMessage);
            getGeneralEventLogger().logNoLoc(eventType, BaseService.this.getClass(), action, props);
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "logRecordFailed: " + ex.getMessage());
        }
    }

    @VisibleForTesting(otherwise = 4)
    public QuinoaContext createQuinoaContext() {
        return new QuinoaContext(getApplicationContext());
    }

    public QuinoaContext getQuinoaContext() {
        return quinoaContext;
    }

    public GeneralEventLogger getGeneralEventLogger() {
        return GeneralEventLogger.INSTANCE;
    }

    @VisibleForTesting
    public ServiceController getServiceController(final QuinoaContext quinoaContext) {
        return ServiceControllerBuilder.build(quinoaContext);
    }

    @VisibleForTesting
    public void initSense360() {
        Sense360Internal.init(getApplicationContext());
    }

    @VisibleForTesting
    public Tracer getTracer()
    {
        return tracer;
    }

    @VisibleForTesting
    public Looper getServiceLooper()
    {
        return serviceLooper;
    }

    @VisibleForTesting
    public void setServiceLooper(final Looper serviceLooper)
    {
        this.serviceLooper = serviceLooper;
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Binding is refused by throwing, so this service can only be started.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            logRecord(EventTypes.SERVICE_CREATE, "onCreate", null);
            tracer.trace("onCreate");

            initSense360();

            quinoaContext = createQuinoaContext();

            // Start up the thread running the service. Note that we create a separate thread because the service normally runs in the
            // process's main thread, which we don't want to block.
            HandlerThread thread = new HandlerThread("Service[" + getClass().getSimpleName() + "]");
            thread.start();

            // Get the HandlerThread's Looper and use it for our Handler
            serviceLooper = thread.getLooper();
            serviceHandler = new ServiceHandler(serviceLooper);

            create();
        } catch (Exception ex) {
            logRecord(EventTypes.SERVICE_ERROR, "onCreate", ex.getMessage());
            tracer.traceError(ex);
        }
    }

    @Override
    public void onStart(final Intent intent, final int startId) {
        tracer.trace("onStart");
        this.startId = startId;
        this.intentAction = intent != null ? intent.getAction() : "";
        logRecord(EventTypes.SERVICE_START, "onStart", null);
        // The legacy start path has no flags parameter, so it passes 0 as flags.
        processOnStart(intent, 0, startId);
    }

    /**
     * {@inheritDoc}
     *
     * @return The return value indicates what semantics the system should use for the service's
     * current started state. It may be one of the constants associated with the
     * {@link Service#START_CONTINUATION_MASK} bits:
     * {@link Service#START_NOT_STICKY}, {@link Service#START_STICKY} or
     * {@link Service#START_REDELIVER_INTENT}; or one of the following constants:
     * {@link Service#START_STICKY_COMPATIBILITY}.
     */
    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        tracer.trace("onStartCommand");
        this.startId = startId;
        this.intentAction = intent != null ? intent.getAction() : "";
        logRecord(EventTypes.SERVICE_START, "onStartCommand", null);
        processOnStart(intent, flags, startId);
        // With START_NOT_STICKY, the system does not recreate the service to redeliver this intent
        // if the process is killed.
        return START_NOT_STICKY;
    }

    @WorkerThread
    public abstract void startCommand(final Intent intent, final int flags, final int startId);

    @Override
    public void onDestroy() {
        tracer.trace("onDestroy");
        try {
            logRecord(EventTypes.SERVICE_DESTROY, "onDestroy", null);

            // The looper is null if onCreate failed early, so this check lets destroy still run.
            if (serviceLooper != null) {
                serviceLooper.quit();
            }
            destroy();
        } catch (Exception ex) {
            logRecord(EventTypes.SERVICE_ERROR, "onDestroy", ex.getMessage());
            tracer.traceError(ex);
        } finally {
            // super.onDestroy sits in finally, so the framework teardown runs even when destroy
            // throws.
            super.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        try {
            logRecord(EventTypes.SERVICE_PERFORMANCE, "onLowMemory", null);
            tracer.trace("onLowMemory");
            lowMemory();
        } catch (Exception ex) {
            logRecord(EventTypes.SERVICE_ERROR, "onLowMemory", ex.getMessage());
            tracer.traceError(ex);
        } finally {
            super.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        try {
            logRecord(EventTypes.SERVICE_PERFORMANCE, "onTrimMemory", null);
            tracer.trace("onTrimMemory: " + level);
            trimMemory(level);
        } catch (Exception ex) {
            logRecord(EventTypes.SERVICE_ERROR, "onTrimMemory", ex.getMessage());
            tracer.traceError(ex);
        } finally {
            super.onTrimMemory(level);
        }
    }

    public abstract void create();

    public abstract void destroy();

    public abstract void lowMemory();

    public abstract void trimMemory(final int level);

    @VisibleForTesting
    public void processOnStart(final Intent intent, final int flags, final int startId) {
        // For each start request, send a message to start a job and deliver the
        // start ID so we know which request we're stopping when we finish the job
        if (serviceHandler == null) {
            tracer.traceWarning("Service was not created properly. Stopping...");
            stopSelf();
            return;
        }
        // Flags go in arg1, the start id in arg2 and the intent in obj. handleMessage reads them
        // back from the same slots to call startCommand.
        Message msg = serviceHandler.obtainMessage();
        msg.arg1 = flags;
        msg.arg2 = startId;
        msg.obj = intent;
        serviceHandler.sendMessage(msg);
    }

    // Handler that receives messages from the thread
    public final class ServiceHandler extends Handler {

        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            tracer.trace("handleMessage");

            try {
                // Availability is checked again when the message is handled, because the SDK may
                // have been stopped after the start request was queued.
                if (getServiceController(quinoaContext).serviceIsAvailableForRunning()) {
                    startCommand((Intent) msg.obj, msg.arg1, msg.arg2);
                } else {
                    tracer.traceWarning("SDK is in stopped state but service was started. Stopping...");
                    stopSelf();
                }
            } catch (Exception ex) {
                tracer.traceError(ex);
                // Any exception from startCommand or from the availability check stops the whole
                // service, not only this request.
                stopSelf();
            }
        }
    }
}
