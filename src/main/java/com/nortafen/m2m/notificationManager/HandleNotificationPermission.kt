/*
 * Asks for the POST_NOTIFICATIONS permission from an Activity, and only while it is not yet
 * granted. When the system says a rationale should be shown, a dialog that cannot be dismissed by
 * tapping outside it offers to open the app's settings page instead of asking again. Otherwise the
 * caller's launcher runs the system prompt, and the launcher's callback receives the outcome.
 */
package com.nortafen.m2m.notificationManager

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

class HandleNotificationPermission {
    companion object {
        /**
         * Returns nothing, and does nothing once the permission is granted; the caller owns the
         * launcher and handles the grant result in its callback.
         */
        @RequiresApi(Build.VERSION_CODES.M)
        fun askForNotificationPermission(
            context: Activity,
            result: ActivityResultLauncher<String>,
            rationaleMessage: String
        ) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Check if permission is NOT permanently denied.
                if (context.shouldShowRequestPermissionRationale(
                        android.Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    // Display a dialog that leads to the app's settings screen
                    AlertDialog.Builder(context).setTitle("")
                        .setMessage(rationaleMessage)
                        .setCancelable(false)
                        .setPositiveButton("Allow Notifications") { dialog, which ->
                            val intent =
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                    // NEW_TASK opens the settings screen as its own task;
                                    // startActivity returns no result, so a change made there is
                                    // not reported back here.
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }

                            // Construct a Uri of the form "package:<package_name>"
                            val uri =
                                Uri.fromParts("package", context.packageName, null)

                            // Set Data of the Intent with the Uri we built
                            intent.data = uri

                            // Start the Intent using startActivity(intent)
                            context.startActivity(intent)
                        }
                        .setNegativeButton("Cancel") { dialog, which ->

                        }
                        .show()
                } else {

                    // Reached on a first request or after a permanent denial; in the latter case
                    // Android shows no prompt and the launcher reports a denial.
                    result.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }
}
