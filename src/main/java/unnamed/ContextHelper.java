package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Keeps the system side of push notifications in step with the member's choice: when the member
 * switches notifications on (refresh) while the system blocks them for the app, it opens the
 * app's notification settings, if asked to at construction.
 */
public class ContextHelper {

    private final Context context;
    private final boolean openSettings;

    public ContextHelper(Context context, boolean openSettings) {
        this.context = context.getApplicationContext();
        this.openSettings = openSettings;
    }

    public void refresh() {
        if (!openSettings || NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No settings screen for it on this device: nothing more to do.
        }
    }
}
