/*
 * WorkManager job that downloads SDK configuration, throttled by a two-second minimum interval
 * whose last run time is kept in multi-process shared preferences. work checks the throttle, which
 * verification runs skip. It then records the current time, reads an optional testing feature id
 * from the input data, and builds a ConfigDownloadTask with its full dependency graph. Finally it
 * maps the task's boolean outcome to a WorkManager success or failure.
 */
package com.talvato.android.quinoa.lib.configuration;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.talvato.android.quinoa.lib.BaseSynchronousWorker;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceScheduler;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceSchedulerBuilder;
import com.talvato.android.quinoa.lib.jobs.ScheduledServiceManager;
import com.talvato.android.quinoa.lib.jobs.SenseWorkScheduler;
import com.talvato.android.quinoa.lib.surveys.NotificationChannelCreator;
import com.talvato.android.quinoa.lib.surveys.NotificationHelper;
import com.talvato.android.quinoa.lib.surveys.NotificationPrefsManager;
import com.talvato.android.quinoa.lib.surveys.NotificationSender;
import com.talvato.android.quinoa.lib.surveys.SurveyNotificationEventsManager;
import com.talvato.android.quinoa.lib.surveys.SurveyNotificationManager;
import com.talvato.android.quinoa.lib.surveys.SurveyValidator;
import com.talvato.android.quinoa.lib.testing.TestingFeatureType;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class ConfigDownloadWorker extends BaseSynchronousWorker {
    public static final String TAG = "ConfigDownloadWorker";

    /**
     * Preferences file and key that hold the last run time. Both are read and written through
     * getMultiProcessSharedPreferences.
     */
    private static final String STORE_NAME = "sense360_config_download_store";
    private static final String LAST_EXECUTION_KEY = "last_execution_key";

    /**
     * A run is skipped unless strictly more than this many milliseconds have passed since the last
     * recorded run.
     */
    public static final long MIN_EXECUTION_INTERVAL_MS = TimeUnit.SECONDS.toMillis(2);

    public ConfigDownloadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * True only when the input data is present and holds data_collection_verification_extra set to
     * true. A missing key reads as false.
     */
    private boolean isVerification() {
        Data data = workerParameters.getInputData();
        return data != null && data.getBoolean("data_collection_verification_extra", false);
    }

    private boolean shouldExecuteWork() {
        final boolean isVerification = isVerification();

        // Verification runs bypass the interval check and switch tracing on.
        if (isVerification) {
            Tracer.setEnabled(isVerification);
            return true;
        }

        QuinoaContext quinoaContext = getQuinoaContext();
        // The value defaults to 0 when no run has been recorded, so the elapsed time is the whole
        // current epoch time and the first run passes.
        long lastExecutionTime = quinoaContext.getMultiProcessSharedPreferences(STORE_NAME).getLong(LAST_EXECUTION_KEY, 0);

        // Example: last run at 10000 ms and now 12000 ms gives 2000, which is not greater than
        // 2000, so the run is skipped. At 12001 ms it runs.
        return (System.currentTimeMillis() - lastExecutionTime) > MIN_EXECUTION_INTERVAL_MS;
    }

    @VisibleForTesting
    public ConfigDownloadTask getConfigDownloadTask() {
        QuinoaContext quinoaContext = getQuinoaContext();
        TimeHelper timeHelper = new TimeHelper();
        SdkManager sdkManager = new SdkManager(quinoaContext);
        ScheduledServiceManager scheduledServiceManager = new ScheduledServiceManager(quinoaContext, timeHelper);
        PeriodicServiceScheduler periodicServiceScheduler = PeriodicServiceSchedulerBuilder.build(quinoaContext, scheduledServiceManager, new SurveyNotificationManager(quinoaContext, new SurveyValidator()));
        SurveyValidator surveyValidator = new SurveyValidator();
        NotificationPrefsManager notificationPrefsManager = new NotificationPrefsManager(quinoaContext);
        NotificationManager notificationManager = quinoaContext.getNotificationManager();
        NotificationChannelCreator notificationChannelCreator = new NotificationChannelCreator(notificationManager);
        NotificationSender notificationSender = new NotificationSender(quinoaContext, ConfigProvider.INSTANCE, notificationManager, notificationPrefsManager, notificationChannelCreator, sdkManager);
        SurveyNotificationEventsManager surveyNotificationEventsManager = new SurveyNotificationEventsManager(quinoaContext, new TimeHelper());

        File filesDirectory = new File(quinoaContext.getFilesDirectoryPath());
        // The directory is handed to the controller together with the file name sense-config.json.
        // mkdir creates only the final path segment.
        if (!filesDirectory.exists()) {
            filesDirectory.mkdir();
        }

        ConfigDownloader configDownloader = new ConfigDownloader(quinoaContext, new SdkManager(quinoaContext));
        UserDataManager userDataManager = new UserDataManager(quinoaContext);
        SurveyNotificationManager surveyNotificationManager = new SurveyNotificationManager(quinoaContext, surveyValidator);
        NotificationHelper notificationHelper = new NotificationHelper(quinoaContext, notificationSender, surveyNotificationEventsManager, surveyValidator);
        ConfigDownloaderController configDownloaderController =
                new ConfigDownloaderController(
                        quinoaContext,
                        notificationHelper,
                        sdkManager,
                        periodicServiceScheduler,
                        ConfigProvider.INSTANCE,
                        surveyNotificationManager,
                        filesDirectory,
                        "sense-config.json",
                        new ConfigFileWriter(),
                        new SenseWorkScheduler(quinoaContext, GeneralEventLogger.INSTANCE));
        return new ConfigDownloadTask(quinoaContext, scheduledServiceManager, userDataManager, configDownloader, configDownloaderController);
    }

    /**
     * Sets the last time this worker was executed so we can avoid running it too often
     * @param lastExecutionTime system clock in milliseconds
     */
    @VisibleForTesting
    public void setLastExecutionTime(long lastExecutionTime) {
        QuinoaContext quinoaContext = getQuinoaContext();
        SharedPreferences.Editor editor = quinoaContext.getMultiProcessSharedPreferences(STORE_NAME).edit();
        editor.putLong(LAST_EXECUTION_KEY, lastExecutionTime);
        // apply stores the value without blocking the worker thread.
        editor.apply();
    }

    @Override
    public ListenableWorker.Result work(WorkerParameters params) {
        if (shouldExecuteWork()) {
            logInterval(EventTypes.INTERVAL_CONFIG_DOWNLOAD_WORKER,ConfigDownloadWorker.class.getSimpleName(), "doWork");

            // The time is recorded before the download runs, so a failed download still counts
            // toward the interval.
            setLastExecutionTime(System.currentTimeMillis());

            Data data = params.getInputData();
            // Reads 0 when the key is absent. A null result from fromId means no recognised
            // testing feature.
            int type = data.getInt("extra_testing_feature", 0);

            TestingFeatureType enumType = TestingFeatureType.fromId(type);

            // This replaces the tracing setting made for verification runs, so tracing stays on
            // only when a testing feature is also recognised.
            Tracer.setEnabled(enumType != null);

            ConfigDownloadTask configDownloadTask = getConfigDownloadTask();
            boolean success = configDownloadTask.doJob(enumType);
            // failure, not retry, is returned, so WorkManager does not reschedule this request by
            // itself.
            if (success) {
                return ListenableWorker.Result.success();
            } else {
                return ListenableWorker.Result.failure();
            }
        } else {
            // Throttled runs report success, so WorkManager treats them as finished.
            tracer.trace("Skipping " + TAG + " work, minimum execution interval is set to " + MIN_EXECUTION_INTERVAL_MS + " ms");
            return ListenableWorker.Result.success();
        }
    }
}
