/*
 * Broadcast receiver that runs when a config download finishes. It reads the success flag from the
 * intent and refreshes the shared config provider. When the intent names a testing feature, it
 * runs that feature's follow-up. FCM verification validates the FCM settings and logs the outcome.
 * Survey testing schedules a notification-checker alarm on success or shows a failure
 * notification. Data collection verification starts location pulling on success or shows a failure
 * notification.
 */
package com.talvato.android.quinoa.lib.configuration;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.BaseReceiver;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceScheduler;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceSchedulerBuilder;
import com.talvato.android.quinoa.lib.testing.DataCollectionVerification;
import com.talvato.android.quinoa.lib.testing.DataCollectionVerificationBuilder;
import com.talvato.android.quinoa.lib.testing.SurveyNotificationTesting;
import com.talvato.android.quinoa.lib.testing.TestingFeatureType;

public class ConfigDownloadedReceiver extends BaseReceiver {
    private static final String TAG = "ConfigDownloadedReceiver";
    /**
     * Intent extra key for the download outcome. If the extra is absent, receive treats the
     * download as failed.
     */
    public static final String EXTRA_SUCCESS = "extra_success";

    public ConfigDownloadedReceiver() {
        super(TAG);
    }

    private void postConfigDownloadAction(QuinoaContext quinoaContext, TestingFeatureType testingFeatureType, boolean success) {
        // Switching on a null enum throws NullPointerException, so testingFeatureType must be
        // non-null here.
        switch (testingFeatureType) {
            case FCM:
                if (success) {
                    SdkManager sdkManager = new SdkManager(quinoaContext);
                    // The validation result is only logged; nothing else acts on it here.
                    if (sdkManager.getFCMConfig().getSettings().validate()) {
                        tracer.traceProductionDebugLog("FCM Verification: Downloaded FCM Settings are valid");
                    } else {
                        tracer.traceProductionDebugLog("FCM Verification: Downloaded FCM Settings are invalid");
                    }
                } else {
                    tracer.traceProductionDebugLog("FCM Verification: Failed to download config");
                }
                break;
            case SURVEY:
                // The survey helper is built before success is checked, because both branches use
                // it.
                SurveyNotificationTesting surveyNotificationTesting = getSurveyNotificationTesting(quinoaContext);
                if (success) {
                    surveyNotificationTesting.scheduleNewNotificationCheckerAlarm();
                } else {
                    surveyNotificationTesting.showConfigDownloadFailedNotification();
                }
                break;
            case DATA_COLLECTION:
                DataCollectionVerification dataCollectionVerification = getDataCollectionVerification(quinoaContext);
                if (success) {
                    dataCollectionVerification.triggerLocationPulling();
                } else {
                    dataCollectionVerification.showNotification("Failed to download config", false);
                }
                break;
            // Any other testing feature type only produces a warning log.
            default:
                tracer.traceWarning("Undefined testing feature: " + testingFeatureType);
                break;
        }
    }

    @VisibleForTesting
    public DataCollectionVerification getDataCollectionVerification(QuinoaContext quinoaContext) {
        return DataCollectionVerificationBuilder.build(quinoaContext);
    }

    @VisibleForTesting
    public SurveyNotificationTesting getSurveyNotificationTesting(QuinoaContext quinoaContext) {
        // Each call builds a new scheduler and a new SurveyNotificationTesting around it.
        PeriodicServiceScheduler periodicServiceScheduler = PeriodicServiceSchedulerBuilder.build(quinoaContext);
        return new SurveyNotificationTesting(quinoaContext, periodicServiceScheduler);
    }

    @Override
    public void receive(Context context, @NonNull Intent intent) {
        final QuinoaContext quinoaContext = getQuinoaContext();
        boolean success = intent.getBooleanExtra(EXTRA_SUCCESS, false);
        // The config provider is refreshed on success and failure alike, and before any testing
        // follow-up runs.
        ConfigProvider.INSTANCE.refreshConfig();

        tracer.trace("Config downloading completed with success: " + success);
        if (intent.hasExtra("extra_testing_feature")) {
            // The extra must have been stored as a serializable TestingFeatureType, otherwise this
            // cast throws ClassCastException.
            TestingFeatureType testingFeatureType = (TestingFeatureType) intent.getSerializableExtra("extra_testing_feature");
            postConfigDownloadAction(quinoaContext, testingFeatureType, success);
        }
    }
}
