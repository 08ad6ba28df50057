/*
 * Runs a configuration download when a GcmNetworkManager task fires. runTask reads an optional
 * testing feature from the task extras and turns tracing on only when one is resolved. It also
 * decides from the task tag whether the run only logs device info and checks the SDK state. It
 * then builds a new ConfigDownloadTask with getConfigDownloadTask on every run and maps the
 * boolean result of doJob to a GCM success or failure code.
 */
package com.talvato.android.quinoa.lib.configuration;

import android.app.NotificationManager;
import android.os.Bundle;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.TaskParams;
import com.talvato.android.quinoa.lib.BaseGcmTaskService;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.jobs.EventTriggerByIntervalController;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceScheduler;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceSchedulerBuilder;
import com.talvato.android.quinoa.lib.jobs.ScheduledServiceManager;
import com.talvato.android.quinoa.lib.jobs.SenseJobScheduler;
import com.talvato.android.quinoa.lib.notifications.NotificationChannelCreator;
import com.talvato.android.quinoa.lib.notifications.NotificationPrefsManager;
import com.talvato.android.quinoa.lib.notifications.NotificationSender;
import com.talvato.android.quinoa.lib.notifications.QuinoaNotificationEventsManager;
import com.talvato.android.quinoa.lib.notifications.QuinoaNotificationManager;
import com.talvato.android.quinoa.lib.notifications.QuinoaNotificationValidator;
import com.talvato.android.quinoa.lib.testing.TestingFeatureType;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import java.io.File;
import java.util.Collections;

/**
 * A {@code BaseGcmTaskService} implementation which handles configuration download.
 */

public class ConfigDownloadGcmService extends BaseGcmTaskService {

    public static final String TAG = "ConfigDownloadGcmService";

    /**
     * Called for each scheduled run; the returned code tells GcmNetworkManager whether the run
     * succeeded.
     */
    @Override
    public int runTask(TaskParams taskParams) {
        // Extras can be null here; the testing feature then stays null and tracing is switched off
        // for this run.
        TestingFeatureType testingFeature = null;
        Bundle extras = taskParams.getExtras();
        if (extras != null) {
            testingFeature = TestingFeatureType
                    .fromId(extras.getInt("extra_testing_feature"));
        }
        // Tracing is set again on every run, so a plain run turns it off after an earlier testing
        // run turned it on.
        Tracer.setEnabled(testingFeature != null);
        // The mode comes from the task tag and is matched as a substring, so any tag that contains
        // the marker anywhere counts as logging-only.
        final boolean loggingDeviceInfoOnly = taskParams.getTag().contains("LogDeviceInfoAndCheckSdkState");

        // The same flag goes into building the downloader and into doJob, so both see the same
        // mode.
        final ConfigDownloadTask configDownloadTask = getConfigDownloadTask(loggingDeviceInfoOnly);
        final boolean success = configDownloadTask.doJob(testingFeature, loggingDeviceInfoOnly);

        // Only two codes are returned: a false from doJob maps to RESULT_FAILURE, never to a
        // reschedule request.
        return success ? GcmNetworkManager.RESULT_SUCCESS : GcmNetworkManager.RESULT_FAILURE;
    }

    /**
     * @param loggingDeviceInfoOnly whether the task only logs device info and checks the SDK state.
     */
    @VisibleForTesting
    ConfigDownloadTask getConfigDownloadTask(final boolean loggingDeviceInfoOnly) {
        // Every collaborator is created anew on each call, so nothing is cached between task runs.
        QuinoaContext quinoaContext = getQuinoaContext();
        TimeHelper timeHelper = new TimeHelper();
        // This one TimeHelper is shared by the scheduled service manager, the settings loader and
        // the event trigger controller.
        ScheduledServiceManager scheduledServiceManager = new ScheduledServiceManager(quinoaContext, timeHelper);

        GcmNetworkManager gcmNetworkManager = quinoaContext.getGcmNetworkManager();
        // This notification manager goes to both the periodic service scheduler and the settings
        // loader, so they work on the same instance; the downloader gets its own separate one
        // below.
        QuinoaNotificationManager notificationManagerForPeriodicServices = new QuinoaNotificationManager(quinoaContext,
                new QuinoaNotificationValidator());
        SenseJobScheduler periodicServicesSenseJobScheduler = SenseJobScheduler.buildForPeriodicServices(quinoaContext);

        PeriodicServiceScheduler periodicServiceScheduler = PeriodicServiceSchedulerBuilder.build(quinoaContext,
                gcmNetworkManager,
                scheduledServiceManager,
                notificationManagerForPeriodicServices,
                periodicServicesSenseJobScheduler);
        File filesDirectory = new File(quinoaContext.getFilesDirectoryPath());
        QuinoaNotificationValidator notificationValidator = new QuinoaNotificationValidator();
        NotificationPrefsManager notificationPrefsManager = new NotificationPrefsManager(quinoaContext);
        NotificationManager notificationManager = quinoaContext.getNotificationManager();
        NotificationChannelCreator notificationChannelCreator = new NotificationChannelCreator(notificationManager);
        NotificationSender notificationSender = new NotificationSender(quinoaContext, ConfigProvider.INSTANCE,
                notificationManager, notificationPrefsManager, notificationChannelCreator);
        QuinoaNotificationEventsManager quinoaNotificationEventsManager = new QuinoaNotificationEventsManager(
                quinoaContext);

        // The loader writes to the files directory under SETTINGS_FILE_NAME, which is the same
        // path that ConfigSettingsLoader.getConfigFilePath returns.
        ConfigSettingsLoader configSettingsLoader = new ConfigSettingsLoader(new ConfigFileWriter(), periodicServiceScheduler,
                notificationManagerForPeriodicServices, filesDirectory, ConfigSettingsLoader.SETTINGS_FILE_NAME,
                periodicServicesSenseJobScheduler, ConfigProvider.INSTANCE, notificationValidator, notificationSender,
                quinoaContext, quinoaNotificationEventsManager, timeHelper);

        // The downloader receives an empty callback list here, and the logging-only flag is fixed
        // into it at construction.
        ConfigDownloader configDownloader = new ConfigDownloader(Collections.<ConfigUpdateCallback>emptyList(),
                quinoaContext,
                new QuinoaNotificationManager(quinoaContext, new QuinoaNotificationValidator()),
                new SdkManager(quinoaContext),
                loggingDeviceInfoOnly);

        EventTriggerByIntervalController eventTriggerController = new EventTriggerByIntervalController(quinoaContext, timeHelper);
        UserDataManager userDataManager = new UserDataManager(quinoaContext);

        return new ConfigDownloadTask(quinoaContext,
                scheduledServiceManager,
                userDataManager,
                configSettingsLoader,
                configDownloader,
                eventTriggerController);
    }

    @Override
    public void initializeTask(QuinoaContext quinoaContext) {

    }

    @Override
    public void destroyTask() {

    }

}
