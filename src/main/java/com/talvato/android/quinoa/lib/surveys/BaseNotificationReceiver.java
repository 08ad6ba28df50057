/*
 * Shared base for the survey notification receivers. Subclasses implement receiveAsync, call
 * notifyClients to rebroadcast an action to the partner app, and call saveEvent to store a
 * SurveyNotificationEvent stamped with the current time. The getter methods build a fresh
 * QuinoaContext, events manager and TimeHelper on every call, so tests can override them to inject
 * fakes.
 */
package com.talvato.android.quinoa.lib.surveys;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.BaseAsyncReceiver;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;

public abstract class BaseNotificationReceiver extends BaseAsyncReceiver {

    public BaseNotificationReceiver(String tag) {
        super(tag);
    }

    public QuinoaContext getQuinoaContext(Context context) {
        return new QuinoaContext(context);
    }

    @VisibleForTesting
    public SurveyNotificationEventsManager getQuinoaNotificationEventsManager(QuinoaContext quinoaContext) {
        return new SurveyNotificationEventsManager(quinoaContext, new TimeHelper());
    }

    @VisibleForTesting
    public TimeHelper getTimeHelper() {
        return new TimeHelper();
    }

    /**
     * The broadcast is bound to the partner package only when its PackageInfo is known; when
     * getPackageInfo returns null, the intent carries no package and is sent without that
     * restriction.
     */
    public void notifyClients(Context context, Intent intent) {
        QuinoaContext quinoaContext = getQuinoaContext(context);
        PackageInfo partnerPackageInfo = quinoaContext.getPackageInfo();
        if (partnerPackageInfo != null) {
            intent.setPackage(partnerPackageInfo.packageName);
        }
        quinoaContext.sendBroadcast(intent);
    }

    /**
     * The shorter overloads pass null for the method name and the title text id, so every call
     * ends in the five-argument version.
     */
    public void saveEvent(QuinoaContext quinoaContext, String notificationId, int eventTypeCode) {
        saveEvent(quinoaContext, notificationId, eventTypeCode, null, null);
    }

    public void saveEvent(QuinoaContext quinoaContext, String notificationId, int actionCode, String methodName) {
        saveEvent(quinoaContext, notificationId, actionCode, methodName, null);
    }

    public void saveEvent(QuinoaContext quinoaContext, String notificationId, int actionCode, String methodName,
                          String titleTextId) {
        SurveyNotificationEventsManager quinoaNotificationEventsManager = getQuinoaNotificationEventsManager(quinoaContext);
        // The timestamp is read here, at save time, in milliseconds from getCurrentTimeInMills.
        TimeHelper timeHelper = getTimeHelper();
        SurveyNotificationEvent quinoaNotificationEvent =
                new SurveyNotificationEvent(notificationId, actionCode, timeHelper.getCurrentTimeInMills(),
                        methodName, titleTextId);
        quinoaNotificationEventsManager.saveNotificationEvent(quinoaNotificationEvent);
    }
}
