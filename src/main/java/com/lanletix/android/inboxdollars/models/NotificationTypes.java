/*
 * Lists five notification kinds; getAllTypes builds a new array each call, with the same constants
 * in the same order as values().
 */
package com.lanletix.android.inboxdollars.models;

public enum NotificationTypes {
    ANNOUNCEMENT,
    PROMOTION,
    CREDIT_SUMMARY,
    PAYMENT_ALERT,
    SURVEY_WEBVIEW;

    public static NotificationTypes[] getAllTypes() {
        return new NotificationTypes[]{ANNOUNCEMENT, PROMOTION, CREDIT_SUMMARY, PAYMENT_ALERT, SURVEY_WEBVIEW};
    }
}
