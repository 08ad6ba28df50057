/*
 * Runs the visit-annotation job when the Google Play Services GcmNetworkManager fires a task.
 * runTask turns tracing on or off according to a data-collection-verification extra, then loads
 * the sensor configuration. When no configuration exists, it stops early and still reports
 * success. Otherwise it builds an AppContext from the configuration and user identifiers and wraps
 * that context in a GenericEventItemSource tagged with TAG. From that source it builds a
 * VisitAnnotatorManager and a VisitAnnotatorTask, runs doJob, and maps the returned boolean to a
 * GCM result code. initializeTask and destroyTask do nothing.
 */
package com.talvato.android.quinoa.lib.visitannotator;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.TaskParams;
import com.talvato.android.quinoa.lib.BaseGcmTaskService;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.components.ParentEventTypes;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.configuration.ConfigSettingsStatusResult;
import com.talvato.android.quinoa.lib.events.EventItemFileDirectory;
import com.talvato.android.quinoa.lib.events.EventItemTypes;
import com.talvato.android.quinoa.lib.events.GenericEventItemSource;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceScheduler;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceSchedulerBuilder;
import com.talvato.android.quinoa.lib.jobs.ScheduledServiceManager;
import com.talvato.android.quinoa.lib.testing.DataCollectionVerificationBuilder;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

/**
 * GCM task service that runs the visit annotating task.
 */
public class VisitAnnotatorGcmService extends BaseGcmTaskService {

    /**
     * Also passed as the name of the GenericEventItemSource created in runTask.
     */
    public final static String TAG = VisitAnnotatorGcmService.class.getSimpleName();

    @VisibleForTesting(otherwise = 0)
    public PeriodicServiceScheduler createPeriodicServiceScheduler(QuinoaContext quinoaContext) {
        return PeriodicServiceSchedulerBuilder.build(quinoaContext);
    }

    @VisibleForTesting(otherwise = 0)
    public AppContext getApplicationContext(QuinoaContext quinoaContext,
                                     SensorConfigSettings configSettings,
                                     UserDataManager userDataManager) {
        // Fills the context from three sources: the config id, the app id and version from the
        // library context, and the user id from UserDataManager. The context is tagged with the
        // VISIT parent event type. The third-party user id and the ad id with its
        // limit-ad-tracking flag are added as optional fields.
        return new AppContext.Builder(configSettings.getConfigId(),
                quinoaContext.getAppId(),
                quinoaContext.getAppVersion(),
                userDataManager.getUserId(),
                ParentEventTypes.VISIT)
                .setThirdPartyUserId(userDataManager.getThirdPartyUserId())
                .setAdInfo(userDataManager.getAdUserId(), userDataManager.isLimitAdTrackingEnabled())
                .build();
    }

    @NonNull
    public VisitAnnotatorTask getVisitAnnotatorTask(
            QuinoaContext quinoaContext,
            VisitAnnotatorManager visitAnnotatorManager,
            PeriodicServiceScheduler periodicServiceScheduler) {
        ScheduledServiceManager scheduledServiceManager =
                new ScheduledServiceManager(quinoaContext, new TimeHelper());
        // Each call creates a new ScheduledServiceManager with a real-clock TimeHelper. The task
        // writes to the directory for REGULAR event items.
        return new VisitAnnotatorTask(
                visitAnnotatorManager,
                DataCollectionVerificationBuilder.build(quinoaContext),
                new EventItemFileDirectory(quinoaContext.getEventDirectory(EventItemTypes.REGULAR)),
                periodicServiceScheduler,
                scheduledServiceManager);
    }

    @Override
    public void initializeTask(QuinoaContext quinoaContext) {

    }

    @VisibleForTesting(otherwise = 0)
    @Nullable
    public SensorConfigSettings loadConfig() {
        ConfigSettingsStatusResult result = ConfigProvider.INSTANCE.getConfigSettingsStatusResult();
        // A null status result leads to a null return, which runTask treats as having no
        // configuration and skips the job.
        return result != null ? result.getSensorConfigSettings() : null;
    }

    @Override
    public int runTask(TaskParams taskParams) {
        logInterval(EventTypes.INTERVAL_VISIT_ANNOTATOR_GCM_SERVICE, VisitAnnotatorGcmService.class.getSimpleName(), "runTask");
        // print becomes true only when the extras bundle exists and carries
        // "data_collection_verification_extra" set to true. A missing bundle or a missing flag
        // leaves it false.
        boolean print = false;
        Bundle bundle = taskParams.getExtras();
        if (bundle != null && bundle.getBoolean("data_collection_verification_extra", false)) {
            print = true;
        }
        // Tracer.setEnabled is a static call, so it turns tracing on or off globally rather than
        // for this service instance alone. The same print flag is then passed to doJob.
        Tracer.setEnabled(print);

        QuinoaContext quinoaContext = getQuinoaContext();

        SensorConfigSettings configSettings = loadConfig();

        if (configSettings == null) {
            tracer.trace("No config found visit annotating job skipped.");
            // job ended
            return GcmNetworkManager.RESULT_SUCCESS;
        }

        UserDataManager userDataManager = getUserDataManager(quinoaContext);

        AppContext appContext = getApplicationContext(quinoaContext, configSettings, userDataManager);
        GenericEventItemSource eventItemSource = new GenericEventItemSource(appContext, TAG);

        PeriodicServiceScheduler periodicServiceScheduler = createPeriodicServiceScheduler(quinoaContext);

        boolean taskDone = getVisitAnnotatorTask(quinoaContext,
                VisitAnnotatorManager.build(quinoaContext, eventItemSource, userDataManager),
                periodicServiceScheduler).doJob(print);

        // The task's boolean maps directly to the result: true gives RESULT_SUCCESS and false
        // gives RESULT_FAILURE.
        return taskDone ? GcmNetworkManager.RESULT_SUCCESS : GcmNetworkManager.RESULT_FAILURE;
    }

    @Override
    public void destroyTask() {

    }

}
