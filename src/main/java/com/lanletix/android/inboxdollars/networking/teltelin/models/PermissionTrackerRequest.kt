package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

/**
 * Request for tracking the notification permission status
 */
data class PermissionTrackerRequest(

    /**
     * User token
     */
    @SerializedName("token")
    val token: String,

    /**
     * Notification permission status
     */
    @SerializedName("status")
    val status: Int,

    /**
     * Event that triggered the request
     */
    @SerializedName("event")
    val event: Int,

    /**
     * Request signature
     */
    @SerializedName("sig")
    val signature: String
) {
    /**
     * Status and event codes are plain Ints, and both sets start at 1.
     */
    companion object {
        /**
         * Notifications are allowed
         */
        val STATUS_NOTIFICATIONS_ON = 1

        /**
         * Notifications are not allowed.
         */
        val STATUS_NOTIFICATIONS_OFF = 2

        /**
         * The request was sent after installation.
         */
        val EVENT_INSTALLATION = 1

        /**
         * The request was sent on app open.
         */
        val EVENT_APP_OPEN = 2
    }
}
