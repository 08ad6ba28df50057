package com.nortafen.m2m.internal.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.TaskStackBuilder
import com.nortafen.m2m.internal.M2MServiceUtil
import com.nortafen.m2m.internal.analytics.AnalyticsManager
import javax.inject.Inject

/**
 * A simple generator class for notification [Intent] and [PendingIntent].
 */
class NotificationHandler {

    /**
     * Injection needs a mutable, nullable property; until it is injected, analytics events are
     * skipped.
     */
    @Inject
    var analyticsManager: AnalyticsManager? = null
    /**
     * @param context Current application's active [Context]
     * @param campaignId Campaign unique identifier
     * @param m2m_entry Value passed to the launched activity as the "m2m_entry" extra.
     * @param message Notification message.
     * @param title Notification title.
     * @param notificationType From where the notification came from, handled values are "pub_push" & "local_push"
     * @return An [Intent] for opening the application's launcher activity, or null if its class could not be loaded.
     *
     * @throws [NullPointerException] If the application has no launch intent or its launch intent has no component.
     */
    private fun getIntent(context: Context, campaignId: Int, m2m_entry: Boolean, message: String, title: String, notificationType: String): Intent? {

        var intent: Intent? = null
        val packageName = context.packageName
        // The non-null assertions throw NullPointerException when the app has no launch intent or
        // that intent has no component.
        val component = context.packageManager.getLaunchIntentForPackage(packageName)!!.component
        val cls = component!!.className
        try {
            // If the launcher class cannot be loaded, intent stays null and no extras are set, but
            // the analytics event below still fires.
            intent = Intent(context, Class.forName(cls))
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }

        if (intent != null) {
            intent.setPackage(packageName)
            // NEW_TASK allows starting from a non-activity context; together with CLEAR_TASK it
            // replaces any existing task of the app.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("id", campaignId)
            intent.putExtra("m2m_entry", m2m_entry)
            intent.putExtra("message", message)
            intent.putExtra("title", title)
            M2MServiceUtil.addIntentSignature(context, intent)
        }
        // Runs on every call, whether or not an intent was built.
        handleEvent(notificationType)
        return intent
    }
    private fun handleEvent(notificationType: String) {
        try {
            // Any notificationType other than these two fires no event.
            if (notificationType == "pub_push") {
                analyticsManager?.fireEvent("publisher_push_notification_tap")
            } else if (notificationType == "local_push") {
                analyticsManager?.fireEvent("local_push_notification_tap")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Generates a [PendingIntent] for opening the application with the provided parameters.
     *
     * @param context Current application's active [Context]
     * @param id Campaign unique identifier
     * @param m2m_entry Value passed to the launched activity as the "m2m_entry" extra.
     * @param message Notification message.
     * @param title Notification title.
     * @param notificationType From where the notification came from, handled values are "pub_push" & "local_push"
     * @return A [PendingIntent] launching the application.
     */
    fun generateNotificationPendingIntent(context: Context, id: Int, m2m_entry: Boolean, message: String, title: String, notificationType: String): PendingIntent? {

        val notificationIntent = getIntent(context, id, m2m_entry, message, title, notificationType)
        val stackBuilder = TaskStackBuilder.create(context)

        // With a null intent nothing is added, and androidx TaskStackBuilder throws
        // IllegalStateException from getPendingIntent when it holds no intents.
        if (notificationIntent != null) {
            stackBuilder.addNextIntentWithParentStack(notificationIntent)
        }

        // FLAG_IMMUTABLE exists from API 23 (M) onward; on older versions only FLAG_UPDATE_CURRENT
        // is passed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The campaign id is the request code, so a matching earlier PendingIntent for the
            // same campaign is reused and its extras are replaced by this call's.
            stackBuilder.getPendingIntent(id, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            stackBuilder.getPendingIntent(id, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }
}
