/*
 * Builds a platform NotificationChannel from an id, a visible name and an importance level, with
 * no further setup.
 */
package unnamed;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {
    public static NotificationChannel create(String channelId, CharSequence channelName, int importance) {
        return new NotificationChannel(channelId, channelName, importance);
    }
}
