/*
 * Runs a configuration download as an Android JobScheduler job and builds the same set of
 * collaborators as the GCM task service. doWork reads the testing feature and the logging-only
 * flag from the job's persistable extras and runs a newly built ConfigDownloadTask. It then logs
 * the result and marks the job finished without asking JobScheduler for a retry. rescheduleSelf
 * schedules the next download through the periodic service scheduler.
 */
package com.talvato.android.quinoa.lib.configuration;

import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.os.Build;
import android.os.PersistableBundle;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.talvato.android.quinoa.lib.BaseJobService;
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
 * Needs API level 22 or higher, so callers must check the device's API level before they use this
 * class.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
public class ConfigDownloadJobService extends BaseJobService {

    @Override
    public void doWork(JobParameters params) {
        PersistableBundle bundle = params.getExtras();
        // getInt returns 0 when the key is absent, so fromId always receives a number; tracing
        // turns on only if fromId maps that number to a feature.
        final TestingFeatureType testingFeature = TestingFeatureType
                .fromId(bundle.getInt("extra_testing_feature"));
        Tracer.setEnabled(testingFeature != null);
        // Here the mode is signalled by the presence of an extras key, not by a tag substring as
        // in the GCM service, and the key's value is ignored.
        final boolean loggingDeviceInfoOnly = bundle.containsKey("LogDeviceInfoAndCheckSdkState");
        final ConfigDownloadTask configDownloadTask = getConfigDownloadTask(loggingDeviceInfoOnly);
        final boolean success = configDownloadTask.doJob(testingFeature, loggingDeviceInfoOnly);
        // The result is only logged: the job is finished the same way whether or not the download
        // succeeded.
        logResultRecord(success);
        // Passing false means no retry is requested from JobScheduler, even when the download
        // failed.
        jobFinished(params, false);
    }

    /**
     * Schedules the next configuration download through a newly created periodic service
     * scheduler; the job parameters are not used.
     */
    @Override
    public void rescheduleSelf(JobParameters params) {
        createPeriodicServiceScheduler().scheduleConfigDownloading();
    }

    /**
     * @param loggingDeviceInfoOnly whether the task only logs device info and checks the SDK state.
     */
    @VisibleForTesting
    ConfigDownloadTask getConfigDownloadTask(final boolean loggingDeviceInfoOnly) {
        // Builds the same graph as the GCM service. One notification manager is shared by the
        // scheduler and the loader, the downloader gets a separate one, and one TimeHelper is
        // shared by three objects.
        QuinoaContext quinoaContext = getQuinoaContext();
        TimeHelper timeHelper = new TimeHelper();
        ScheduledServiceManager scheduledServiceManager = new ScheduledServiceManager(quinoaContext, timeHelper);

        GcmNetworkManager gcmNetworkManager = quinoaContext.getGcmNetworkManager();
        QuinoaNotificationManager notificationManagerForPeriodicServices = new QuinoaNotificationManager(quinoaContext,
                new QuinoaNotificationValidator());
        SenseJobScheduler periodicServicesSenseJobScheduler = SenseJobScheduler.buildForPeriodicServices(quinoaContext);

        PeriodicServiceScheduler periodicServiceScheduler = PeriodicServiceSchedulerBuilder.build(quinoaContext,
                gcmNetworkManager,
                scheduledServiceManager,
                notificationManagerForPeriodicServices,
                periodicServicesSenseJobScheduler);
        QuinoaNotificationValidator notificationValidator = new QuinoaNotificationValidator();
        NotificationPrefsManager notificationPrefsManager = new NotificationPrefsManager(quinoaContext);
        NotificationManager notificationManager = quinoaContext.getNotificationManager();
        NotificationChannelCreator notificationChannelCreator = new NotificationChannelCreator(notificationManager);
        NotificationSender notificationSender = new NotificationSender(quinoaContext, ConfigProvider.INSTANCE,
                notificationManager, notificationPrefsManager, notificationChannelCreator);
        QuinoaNotificationEventsManager quinoaNotificationEventsManager = new QuinoaNotificationEventsManager(
                quinoaContext);

        // The loader writes under SETTINGS_FILE_NAME in the files directory, matching
        // ConfigSettingsLoader.getConfigFilePath.
        File filesDirectory = new File(quinoaContext.getFilesDirectoryPath());
        ConfigSettingsLoader configSettingsLoader = new ConfigSettingsLoader(new ConfigFileWriter(), periodicServiceScheduler,
                notificationManagerForPeriodicServices, filesDirectory, ConfigSettingsLoader.SETTINGS_FILE_NAME,
                periodicServicesSenseJobScheduler, ConfigProvider.INSTANCE, notificationValidator, notificationSender,
                quinoaContext, quinoaNotificationEventsManager, timeHelper);

        // The logging-only flag is fixed into the downloader, so the task built here serves only
        // that one mode.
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

    /**
     * Returning false tells JobScheduler not to reschedule the job if it is stopped before it
     * finishes.
     */
    @Override
    public boolean stopWork(JobParameters params) {
        return false;
    }
}
