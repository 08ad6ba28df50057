/*
 * Runs the visit-annotation job as a JobScheduler job service on API 22 and above. doWork holds
 * EventUploadingTask.EVENT_FILES_LOCK for the whole run and sets tracing from the
 * data-collection-verification extra. It then loads the sensor configuration and, when none
 * exists, logs a false result and finishes early. Otherwise it builds the app context, event
 * source, manager and task in the same way as the GCM variant, runs doJob and logs the outcome.
 * Every path ends with jobFinished and no reschedule, and the next run is scheduled through
 * rescheduleSelf unless the run was a verification run.
 */
package com.talvato.android.quinoa.lib.visitannotator;

import android.app.job.JobParameters;
import android.os.Build;

import com.talvato.android.quinoa.lib.BaseJobService;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.components.ParentEventTypes;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.events.EventItemFileDirectory;
import com.talvato.android.quinoa.lib.events.EventItemTypes;
import com.talvato.android.quinoa.lib.events.GenericEventItemSource;
import com.talvato.android.quinoa.lib.events.uploader.EventUploadingTask;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceScheduler;
import com.talvato.android.quinoa.lib.jobs.ScheduledServiceManager;
import com.talvato.android.quinoa.lib.testing.DataCollectionVerificationBuilder;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

/**
 * Job service that runs the visit annotating task on API 22 and above.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
public class VisitAnnotatorJobService extends BaseJobService {

    public final static String TAG = VisitAnnotatorJobService.class.getSimpleName();

    @VisibleForTesting(otherwise = 0)
    @NonNull
    public VisitAnnotatorTask getVisitAnnotatorTask(
            QuinoaContext quinoaContext,
            VisitAnnotatorManager visitAnnotatorManager,
            PeriodicServiceScheduler periodicServiceScheduler) {
        // Builds a new ScheduledServiceManager with a real-clock TimeHelper on each call. Tests
        // can override this method to inject a different task.
        ScheduledServiceManager scheduledServiceManager =
                new ScheduledServiceManager(quinoaContext, new TimeHelper());
        return new VisitAnnotatorTask(
                visitAnnotatorManager,
                DataCollectionVerificationBuilder.build(quinoaContext),
                new EventItemFileDirectory(quinoaContext.getEventDirectory(EventItemTypes.REGULAR)),
                periodicServiceScheduler,
                scheduledServiceManager);
    }

    @VisibleForTesting(otherwise = 0)
    @NonNull
    public UserDataManager getUserDataManager(QuinoaContext quinoaContext) {
        // Each call creates a new UserDataManager for the given context, with no caching.
        return new UserDataManager(quinoaContext);
    }

    @VisibleForTesting(otherwise = 0)
    public AppContext getApplicationContext(QuinoaContext quinoaContext,
                                     SensorConfigSettings configSettings,
                                     UserDataManager userDataManager) {
        // The context holds the config id, the app id and version, and the user id, tagged with
        // the VISIT parent event type. The third-party user id and the ad id with its
        // limit-ad-tracking flag are added on top.
        return new AppContext.Builder(configSettings.getConfigId(),
                quinoaContext.getAppId(),
                quinoaContext.getAppVersion(),
                userDataManager.getUserId(),
                ParentEventTypes.VISIT)
                .setThirdPartyUserId(userDataManager.getThirdPartyUserId())
                .setAdInfo(userDataManager.getAdUserId(), userDataManager.isLimitAdTrackingEnabled())
                .build();
    }

    @Override
    public void doWork(JobParameters params) {
        logInterval(EventTypes.INTERVAL_VISIT_ANNOTATOR_JOB_SERVICE, VisitAnnotatorJobService.class.getSimpleName(), "doWork");
        // The entire run, including the early exit, holds the lock object shared with
        // EventUploadingTask. Any code synchronized on EVENT_FILES_LOCK therefore waits for
        // annotation to finish, and this method waits for that code in turn.
        synchronized (EventUploadingTask.EVENT_FILES_LOCK) {
            // The flag both turns global tracing on and is passed to doJob as print.
            boolean print = params.getExtras().getBoolean("data_collection_verification_extra", false);
            Tracer.setEnabled(print);
            QuinoaContext quinoaContext = getQuinoaContext();

            SensorConfigSettings configSettings = loadConfig();

            if (configSettings == null) {
                // A false result is recorded before the job ends, so a skipped run appears in the
                // result log the same way as a failed one.
                logResultRecord(false);
                tracer.trace("No config found visit annotating job skipped.");
                // job ended
                jobFinished(params, false);
                return;
            }

            UserDataManager userDataManager = getUserDataManager(quinoaContext);

            AppContext appContext = getApplicationContext(quinoaContext, configSettings, userDataManager);
            GenericEventItemSource eventItemSource = new GenericEventItemSource(appContext, TAG);

            PeriodicServiceScheduler periodicServiceScheduler = createPeriodicServiceScheduler();

            boolean taskDone = getVisitAnnotatorTask(quinoaContext,
                    VisitAnnotatorManager.build(quinoaContext, eventItemSource, userDataManager),
                    periodicServiceScheduler).doJob(print);

            // result record
            logResultRecord(taskDone);

            jobFinished(params, false);
        }
    }

    @Override
    public void rescheduleSelf(JobParameters jobParameters) {
        // Verification runs skip this step, so a one-off verification job never starts the
        // periodic visit-annotating schedule.
        if (!jobParameters.getExtras().getBoolean("data_collection_verification_extra", false)) {
            PeriodicServiceScheduler periodicServiceScheduler = createPeriodicServiceScheduler();
            periodicServiceScheduler.scheduleVisitAnnotating();
        }
    }

    @Override
    public boolean stopWork(JobParameters jobParameters) {
        // Returns false without touching any work that doWork is still doing.
        return false;
    }
}
