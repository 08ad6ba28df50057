/*
 * Responds to a bad-area intent by tracing it and stopping the SDK. The two getters build a new
 * SdkManager and TimeHelper on each call, and tests can override them.
 */
package com.talvato.android.quinoa.lib;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.helpers.TimeHelper;

public class BadAreaIntentService extends BaseIntentService
{
    public BadAreaIntentService()
    {
        super(BadAreaIntentService.class.getSimpleName());
    }

    @VisibleForTesting
    public SdkManager getSdkManager()
    {
        return new SdkManager(getQuinoaContext());
    }

    @VisibleForTesting
    public TimeHelper getTimeHelper()
    {
        return new TimeHelper();
    }

    @Override
    public void handleIntent(@NonNull final Intent intent)
    {
        tracer.trace("Received Bad Area Location");
        stopSdk();
    }

    @VisibleForTesting
    public void stopSdk()
    {
        // The stop time is saved through the TimeHelper before the SDK stop call is made.
        getSdkManager().saveBadAreaSdkStopTime(getTimeHelper());
        Sense360Internal.stop(getApplicationContext());
    }
}
