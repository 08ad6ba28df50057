/*
 * Turns request descriptions into WorkManager one-time or periodic work, logs a WORKER_SCHEDULE
 * event with a small attribute map, then enqueues the work on the WorkManager held by the
 * QuinoaContext. Both builders copy the worker class, constraints, input data, every tag and a
 * positive initial delay. Periodic work is enqueued as unique work named after the worker class's
 * simple name, so a new request for the same class either replaces or keeps the existing one. The
 * SenseWorkRequest one-time path ends in the overload taking a built OneTimeWorkRequest, which
 * does the logging and enqueueing.
 */
package com.talvato.android.quinoa.lib.jobs;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SenseWorkScheduler {

    private final QuinoaContext quinoaContext;
    private final Tracer tracer;
    private GeneralEventLogger generalEventLogger;

    public SenseWorkScheduler(QuinoaContext quinoaContext, GeneralEventLogger eventLogger) {
        this.quinoaContext = quinoaContext;
        tracer = new Tracer(SenseWorkScheduler.class.getSimpleName());
        generalEventLogger = eventLogger;
    }

    /**
     * Always records workId and workName, but adds workPeriod and initialDelay only when positive,
     * so one-time work (interval 0) and undelayed work leave those keys out; for example, interval
     * 900 and delay 0 give workPeriod "900" and no initialDelay key. The period arrives in the
     * caller's seconds, while the delay comes from WorkSpec, which holds milliseconds.
     */
    private Map<String, String> buildMap(WorkRequest workRequest, long interval, long delay) {
        Map<String, String> map = new HashMap<>();
        map.put("workId", workRequest.getStringId());
        map.put("workName", getWorkerName(workRequest));
        if (interval > 0) {
            map.put("workPeriod", interval + "");
        }
        if (delay > 0) {
            map.put("initialDelay", delay + "");
        }
        return map;
    }

    /**
     * Keeps only the last dot-separated segment of the fully qualified worker class name, so
     * "a.b.SyncWorker" becomes "SyncWorker", and a name without dots is returned whole. Any
     * exception is traced and an empty name is returned, so event logging carries on.
     */
    private String getWorkerName(WorkRequest workRequest) {
        try {
            WorkSpec workSpec = workRequest.getWorkSpec();
            String workerClassName = workSpec.workerClassName;
            // split takes a regular expression, so the dot has to be escaped to mean a literal
            // dot.
            String[] splitName = workerClassName.split("\\.");
            return splitName[splitName.length - 1];
        } catch (Exception e) {
            tracer.traceError(e);
        }
        return "";
    }

    public void cancelWorkByTag(String tag) {
        tracer.trace("Canceling all work by tag: " + tag);
        generalEventLogger.logNoLoc(EventTypes.WORKER_CANCEL, getClass().getSimpleName(),
                "cancelWorkByTag", tag);
        // Cancels every work item carrying the tag, whichever path enqueued it.
        quinoaContext.getWorkManager().cancelAllWorkByTag(tag);
    }

    /**
     * Gets the application based {@link WorkManager}.
     *
     * @return The {@link WorkManager}.
     */
    public WorkManager getWorkManager() {
        return quinoaContext.getWorkManager();
    }

    public void scheduleOneTimeWork(SenseWorkRequest senseWorkRequest) {
        OneTimeWorkRequest.Builder workBuilder =
                new OneTimeWorkRequest
                        .Builder(senseWorkRequest.getWorkerClass())
                        .setConstraints(senseWorkRequest.getConstraints())
                        .setInputData(senseWorkRequest.getData());

        // The null check sits in the loop condition, so a request without a tag array skips the
        // loop and adds no tags.
        for (int i = 0; senseWorkRequest.getTag() != null && i < senseWorkRequest.getTag().length; i++) {
            workBuilder.addTag(senseWorkRequest.getTag()[i]);
        }

        // Only a positive delay is applied; zero or a negative value leaves the work with no
        // initial delay.
        if (senseWorkRequest.getInitialDelaySec() > 0) {
            workBuilder.setInitialDelay(senseWorkRequest.getInitialDelaySec(), TimeUnit.SECONDS);
        }
        OneTimeWorkRequest workRequest = workBuilder.build();
        // Hands off to the overload below, which logs the event and enqueues the work.
        scheduleOneTimeWork(workRequest);
    }

    /**
     * Schedules a periodic work using the WorkManager API.
     *
     * @param senseWorkRequest the description of the work to schedule
     */
    public void schedulePeriodicWork(SenseWorkRequest senseWorkRequest) {

        // The interval is given in seconds; WorkManager raises any interval below its 15-minute
        // minimum to that minimum.
        PeriodicWorkRequest.Builder workBuilder = new PeriodicWorkRequest
                .Builder(senseWorkRequest.getWorkerClass(),
                senseWorkRequest.getIntervalSecs(),
                TimeUnit.SECONDS)
                .setConstraints(senseWorkRequest.getConstraints())
                .setInputData(senseWorkRequest.getData());

        for (int i = 0; senseWorkRequest.getTag() != null && i < senseWorkRequest.getTag().length; i++) {
            workBuilder.addTag(senseWorkRequest.getTag()[i]);
        }

        if (senseWorkRequest.getInitialDelaySec() > 0) {
            workBuilder.setInitialDelay(senseWorkRequest.getInitialDelaySec(), TimeUnit.SECONDS);
        }
        PeriodicWorkRequest workRequest = workBuilder.build();

        // The interval is converted to milliseconds for display only, so 900 s is shown as
        // 900000ms.
        tracer.trace("Scheduling work " + senseWorkRequest.getWorkerClass().getName() + " with WorkManager API with interval " + TimeUnit.MILLISECONDS.convert(senseWorkRequest.getIntervalSecs(), TimeUnit.SECONDS) + "ms");

        // REPLACE cancels the existing unique work of the same name and enqueues this request,
        // while KEEP leaves existing work in place and drops the new request.
        ExistingPeriodicWorkPolicy policy = senseWorkRequest.isReplaceCurrent() ? ExistingPeriodicWorkPolicy.REPLACE : ExistingPeriodicWorkPolicy.KEEP;
        // The logged delay is read back from the built WorkSpec, so it shows the value WorkManager
        // will store.
        generalEventLogger.logNoLoc(EventTypes.WORKER_SCHEDULE, getClass(),
                "schedulePeriodicWork", buildMap(workRequest, senseWorkRequest.getIntervalSecs(),
                        workRequest.getWorkSpec().initialDelay));
        // The unique name is the worker class's simple name, so all periodic requests for one
        // worker class compete for one entry, and the policy decides between them.
        quinoaContext.getWorkManager().enqueueUniquePeriodicWork(senseWorkRequest.getWorkerClass().getSimpleName(), policy, workRequest);
    }

    /**
     * Uses plain enqueue rather than unique work, so each call adds another run even if the same
     * worker is already pending. Passing interval 0 keeps workPeriod out of the logged map.
     */
    public void scheduleOneTimeWork(OneTimeWorkRequest workRequest) {
        tracer.trace("Scheduling one time work " + workRequest.getWorkSpec().workerClassName + " with WorkManager API. ");
        generalEventLogger.logNoLoc(EventTypes.WORKER_SCHEDULE, getClass(), "scheduleOneTimeWork",
                buildMap(workRequest, 0, workRequest.getWorkSpec().initialDelay));
        quinoaContext.getWorkManager().enqueue(workRequest);
    }
}
