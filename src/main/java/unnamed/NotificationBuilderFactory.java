package unnamed;

import android.app.Notification;
import android.content.Context;

/**
 * This Notification.Builder constructor with a channel ID exists only from API 26.
 */
public final class NotificationBuilderFactory {
  /**
   * Returns a {@link Notification.Builder} for the given channel.
   */
  public static Notification.Builder newBuilder(Context context, String channelId) {
    return new Notification.Builder(context, channelId);
  }
}
