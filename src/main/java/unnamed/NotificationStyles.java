/*
 * Returns a new Notification.DecoratedMediaCustomViewStyle on each call; the class exists from API
 * level 24.
 */
package unnamed;

import android.app.Notification;

public final class NotificationStyles {
    public static Notification.DecoratedMediaCustomViewStyle createDecoratedMediaStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }
}
