/*
 * Applies a downloaded configuration to the SDK. download registers the loader on a
 * ConfigDownloader, runs the request synchronously and reports success only for DOWNLOAD_SUCCESS.
 * statusChanged acts only on an update that passes updateIsValid. It first clears a shown
 * notification that the new one does not allow, then reschedules the periodic services and
 * notification timers from the new settings. Next it persists the notification and writes the
 * settings file, and finally it triggers the SDK start job. Every collaborator comes in through
 * the constructor and is kept in a final field.
 */
package com.talvato.android.quinoa.lib.configuration;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.SdkStartGcmService;
import com.talvato.android.quinoa.lib.SdkStartJobService;
import com.talvato.android.quinoa.lib.TimeConstants;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceScheduler;
import com.talvato.android.quinoa.lib.jobs.SenseJobScheduler;
import com.talvato.android.quinoa.lib.notifications.NotificationSender;
import com.talvato.android.quinoa.lib.notifications.QuinoaNotification;
import com.talvato.android.quinoa.lib.notifications.QuinoaNotificationEvent;
import com.talvato.android.quinoa.lib.notifications.QuinoaNotificationEventType;
import com.talvato.android.quinoa.lib.notifications.QuinoaNotificationEventsManager;
import com.talvato.android.quinoa.lib.notifications.QuinoaNotificationManager;
import com.talvato.android.quinoa.lib.notifications.QuinoaNotificationValidator;

import java.io.File;

/**
 * Downloads configuration settings through a {@link ConfigDownloader} and, when an update is valid,
 * reschedules the periodic services and saves the settings to a file.
 */
public class ConfigSettingsLoader implements ConfigUpdateCallback {

    /**
     * This file name inside the files directory is used both by getConfigFilePath and by the
     * services that build this loader, so the path that is read matches the path that is written.
     */
    static final String SETTINGS_FILE_NAME = "sense-config.json";

    private final PeriodicServiceScheduler periodicServiceScheduler;
    private final SenseJobScheduler senseJobScheduler;
    private final QuinoaNotificationManager notificationManager;
    /**
     * Together with filename, this gives the file that saveNewConfiguration writes.
     */
    private final File directory;
    private final String filename;
    private final ConfigFileWriter configFileWriter;
    private final ConfigProvider configProvider;
    private final QuinoaNotificationValidator quinoaNotificationValidator;
    private final NotificationSender notificationSender;
    private final QuinoaContext quinoaContext;
    private final QuinoaNotificationEventsManager quinoaNotificationEventsManager;
    private final TimeHelper timeHelper;

    /**
     * Stores each argument as given, without any checks.
     */
    ConfigSettingsLoader(final ConfigFileWriter configFileWriter,
                         final PeriodicServiceScheduler periodicServiceScheduler,
                         final QuinoaNotificationManager notificationManager,
                         final File directory,
                         final String filename,
                         final SenseJobScheduler senseJobScheduler,
                         final ConfigProvider configProvider,
                         final QuinoaNotificationValidator quinoaNotificationValidator,
                         final NotificationSender notificationSender,
                         final QuinoaContext quinoaContext,
                         final QuinoaNotificationEventsManager quinoaNotificationEventsManager,
                         final TimeHelper timeHelper) {
        this.configFileWriter = configFileWriter;
        this.filename = filename;
        this.directory = directory;
        this.periodicServiceScheduler = periodicServiceScheduler;
        this.notificationManager = notificationManager;
        this.senseJobScheduler = senseJobScheduler;
        this.configProvider = configProvider;
        this.quinoaNotificationValidator = quinoaNotificationValidator;
        this.notificationSender = notificationSender;
        this.quinoaContext = quinoaContext;
        this.quinoaNotificationEventsManager = quinoaNotificationEventsManager;
        this.timeHelper = timeHelper;
    }

    /**
     * @param quinoaContext a QuinoaContext used to get the file directory.
     * @return The File where settings are saved.
     */
    public static File getConfigFilePath(final QuinoaContext quinoaContext) {
        // Uses the same directory and name that the services pass in, so readers find the file the
        // loader writes.
        return new File(quinoaContext.getFilesDirectoryPath(), SETTINGS_FILE_NAME);
    }

    @Override
    public void statusChanged(final ConfigUpdate configUpdate) {
        // An invalid update, including a failed download or a logging-only run, is dropped with no
        // side effects.
        if (updateIsValid(configUpdate)) {
            // Runs before save, so the incoming notification is checked while an older one may
            // still be showing.
            removeOldNotificationIfNeeded(configUpdate.getNotification());

            updateAlarms(configUpdate);

            // Saving comes before the SDK trigger, so the start job is queued only after the
            // notification and the settings file are written.
            save(configUpdate);
            updateSdkWithNewConfig();
        }
    }

    /**
     * Registers this loader as a callback of the downloader and downloads the configuration.
     *
     * @param newConfigUrl The config url to download from.
     * @return True if the config download succeeded, false otherwise.
     */
    public boolean download(final String newConfigUrl, final int version, final ConfigDownloader configDownloader) {
        // Registration happens before the call, so the loader is already among the downloader's
        // callbacks when the result is posted.
        configDownloader.addCallback(this);
        return makeCall(newConfigUrl, version, configDownloader);
    }

    /*
     * Runs the download synchronously.
     */
    @VisibleForTesting
    boolean makeCall(final String newConfigUrl, final int version, final ConfigDownloader configDownloader) {
        final ConfigDownloadRequest downloadRequest = new ConfigDownloadRequest(newConfigUrl, version);
        final ConfigUpdate configUpdate = configDownloader.download(downloadRequest);
        // onPostExecute is called directly on the calling thread with the update, which keeps the
        // whole flow synchronous.
        configDownloader.onPostExecute(configUpdate);
        // The return value reflects only the download status: a successful logging-only run
        // returns true, even though statusChanged would reject that update.
        return configUpdate.getStatus() == ConfigSettingsStatus.DOWNLOAD_SUCCESS;
    }

    @VisibleForTesting
    boolean updateIsValid(final ConfigUpdate configUpdate) {
        // Example: with DOWNLOAD_SUCCESS, not logging-only, and an SDK active value of false, the
        // result is false and nothing is applied; with no SDK active value at all, the same update
        // is accepted.
        return configUpdate.getStatus().equals(ConfigSettingsStatus.DOWNLOAD_SUCCESS) &&
                !configUpdate.loggingDeviceInfoOnly() &&
                (!configUpdate.hasSdkActiveValue() || configUpdate.isSdkActive());
    }

    @VisibleForTesting
    GeneralEventLogger getGeneralEventLogger() {
        // Returns the shared logger instance; because the method is package-private and can be
        // overridden, tests can substitute their own.
        return GeneralEventLogger.INSTANCE;
    }

    /*
     * Updates the scheduled tasks based on the new settings
     */
    private void updateAlarms(final ConfigUpdate configUpdate) {

        // Six service types are rescheduled from the new sensor settings in one call; the
        // notification timers are handled separately below.
        periodicServiceScheduler.updateAlarm(configUpdate.getSensorConfigSettings(),
                GeneralConfigType.CONFIGURATION, GeneralConfigType.EVENT_UPLOAD,
                GeneralConfigType.HOME_DETERMINATION, GeneralConfigType.ERROR_UPLOADING,
                GeneralConfigType.HEARTBEAT, GeneralConfigType.VISIT_ANNOTATION);

        // 48 is passed as the fallback for refreshIntervalHours in the NOTIFICATION settings, and
        // the value is counted in hours.
        final int notificationAlarmInterval = configProvider.getGeneralConfigValue(configUpdate.getSensorConfigSettings(),
                GeneralConfigType.NOTIFICATION, "refreshIntervalHours", 48);
        // Converts the hours to seconds before scheduling, so the fallback of 48 becomes the
        // number of seconds in 48 hours.
        final long notificationRefreshInterval = TimeConstants.HOUR.asSeconds(notificationAlarmInterval);

        // The refresher is re-enabled with the new interval whether or not the update carries a
        // notification.
        periodicServiceScheduler.enableNotificationRefresher(notificationRefreshInterval, false);

        final QuinoaNotification quinoaNotification = configUpdate.getNotification();
        // The availability checker is rescheduled only when the update has a notification with an
        // interval; otherwise it is not touched here.
        if (quinoaNotification != null && quinoaNotification.getInterval() != null) {
            periodicServiceScheduler
                    .enableNotificationAvailabilityChecker(quinoaNotification.getInterval(), false);
        }
    }


    /**
     * Persists the notification and the new configuration.
     */
    private void save(final ConfigUpdate configUpdate) {
        // The notification is saved as received, and it may be null when the update carries none.
        notificationManager.saveNotification(configUpdate.getNotification());
        saveNewConfiguration(configUpdate.getConfigSettingsStatusResult());
    }

    /**
     * Triggers the SDK start service so it picks up the new configuration.
     */
    private void updateSdkWithNewConfig() {
        final Bundle bundle = new Bundle();
        // Both the job-service class and the GCM-service class are passed so the scheduler can use
        // either one; the bundle is empty, so the start job runs with no extras.
        senseJobScheduler.triggerInstantly(SdkStartJobService.class, SdkStartGcmService.class, bundle,
                false, false);
    }

    private void removeOldNotificationIfNeeded(final QuinoaNotification quinoaNotification) {
        // This is read before clearNotification, because clearing changes what is showing. Below
        // API 23 it is false without calling the sender, so no removal event or broadcast happens
        // there.
        final boolean isShowingNotification = Build.VERSION.SDK_INT >= 23 && notificationSender.isShowingANotification();

        // When the validator rejects the incoming notification, whatever is shown is cleared, even
        // if nothing is showing.
        if (!quinoaNotificationValidator.isValidToShow(quinoaNotification)) {
            notificationSender.clearNotification();

            if (isShowingNotification) {
                // A null notification still triggers the broadcast, but no removal event is stored
                // because there is no id to record.
                if (quinoaNotification != null) {
                    saveNotificationRemovedEvent(quinoaNotification.getId());
                }
                final Intent quinoaNotificationRemovedIntent =
                        new Intent("com.talvato.android.quinoa.lib.intent.action.NOTIFICATION_REMOVED");
                notifyNotificationRemovedToClients(quinoaNotificationRemovedIntent);
            }
        }
    }

    private void saveNotificationRemovedEvent(final String notificationId) {
        // The event is stamped with the current time in milliseconds from the shared TimeHelper.
        final QuinoaNotificationEvent quinoaNotificationEvent = new QuinoaNotificationEvent(notificationId,
                QuinoaNotificationEventType.REMOVED.getActionId(), timeHelper.getCurrentTimeInMills());
        quinoaNotificationEventsManager.saveNotificationEvent(quinoaNotificationEvent);
    }

    private void notifyNotificationRemovedToClients(Intent quinoaNotificationRemovedIntent) {

        PackageInfo packageInfo = quinoaContext.getPackageInfo();
        // With package info, the broadcast is limited to this app's package; without it, the
        // intent goes out with no package set.
        if (packageInfo != null) {
            quinoaNotificationRemovedIntent.setPackage(packageInfo.packageName);
        }
        quinoaContext.sendBroadcast(quinoaNotificationRemovedIntent);
    }

    /**
     * Writes the configuration to the settings file.
     */
    private void saveNewConfiguration(final ConfigSettingsStatusResult configSettingsStatusResult) {
        // The target file is rebuilt from directory and filename on each save, and
        // configFileWriter does the writing.
        final File newSettingsFile = new File(directory, filename);
        configFileWriter.write(newSettingsFile, configSettingsStatusResult);
    }

}
