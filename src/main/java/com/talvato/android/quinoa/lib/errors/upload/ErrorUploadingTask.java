/*
 * Decides whether collected errors can be uploaded and, if so, hands them to an ErrorUploader. The
 * public uploadErrors reads the current config result. It needs an error-uploading section with a
 * url and a non-empty user id before it drains the error manager and sends everything; when any of
 * these is missing it only traces the reason. Whichever branch runs, the last execution time is
 * then saved under TAG. Config lookup and uploader creation go through overridable methods so
 * tests can substitute them.
 */
package com.talvato.android.quinoa.lib.errors.upload;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.DeviceServices;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.configuration.ConfigSettingsStatusResult;
import com.talvato.android.quinoa.lib.configuration.GeneralConfigSection;
import com.talvato.android.quinoa.lib.configuration.GeneralConfigType;
import com.talvato.android.quinoa.lib.errors.ErrorManager;
import com.talvato.android.quinoa.lib.jobs.ScheduledServiceManager;
import com.talvato.android.quinoa.lib.users.UserDataManager;

public class ErrorUploadingTask {
    public static final String TAG = "ErrorUploadingTask";

    private final Tracer tracer;
    private final UserDataManager userDataManager;
    private final ErrorManager errorManager;
    private final DeviceServices deviceServices;
    private final ScheduledServiceManager scheduledServiceManager;
    private final QuinoaContext quinoaContext;

    public ErrorUploadingTask(ErrorManager errorManager, DeviceServices deviceServices,
                              UserDataManager userDataManager, Tracer tracer,
                              ScheduledServiceManager scheduledServiceManager,
                              QuinoaContext quinoaContext) {
        this.errorManager = errorManager;
        this.deviceServices = deviceServices;
        this.scheduledServiceManager = scheduledServiceManager;
        this.userDataManager = userDataManager;
        this.tracer = tracer;
        this.quinoaContext = quinoaContext;
    }

    @VisibleForTesting
    public ConfigSettingsStatusResult getConfigSettingsStatusResult() {
        return ConfigProvider.INSTANCE.getConfigSettingsStatusResult();
    }

    @VisibleForTesting
    public ErrorUploader getErrorUploader(QuinoaContext quinoaContext, String url, String userId,
                                          int gmsVersion) {
        return new ErrorUploader(quinoaContext, url, userId, gmsVersion);
    }

    public void uploadErrors() {
        uploadErrors(getConfigSettingsStatusResult());
        // Saved after the attempt regardless of outcome, so a run that skipped for lack of config
        // still counts as executed.
        scheduledServiceManager.saveLastExecutionTime(TAG);
    }

    /**
     * Checks run in order (config present, url present, user id present), and the first one that
     * fails decides which reason is traced.
     */
    private void uploadErrors(@Nullable ConfigSettingsStatusResult result) {
        if (result != null && result.getSensorConfigSettings() != null) {
            // The general sections are looked up by the enum's toString, and a missing section
            // yields null, handled just below.
            GeneralConfigSection lastConfig = result.getSensorConfigSettings()
                                                    .getGeneralSections()
                                                    .get(GeneralConfigType.ERROR_UPLOADING.toString());
            String url = lastConfig != null ? lastConfig.getStringValue("url") : null;
            // Only null is rejected here, so an empty url string still reaches the uploader.
            if (url != null) {
                String userId = userDataManager.getUserId();
                // TextUtils.isEmpty treats both null and "" as a missing user id.
                if (!TextUtils.isEmpty(userId)) {
                    ErrorUploader errorUploader = getErrorUploader(quinoaContext, url, userId,
                        deviceServices.getGooglePlayServicesVersion());
                    // getErrorsAndClear runs only after every check has passed, so errors stay
                    // stored whenever the upload is skipped.
                    errorUploader.sendErrors(errorManager.getErrorsAndClear());
                } else {
                    tracer.trace("Not sending errors. No user id.");
                }
            } else {
                tracer.trace("Not sending errors. No url in General section of configs.");
            }
        } else {
            tracer.trace("Not sending errors. No config settings.");
        }
    }
}
