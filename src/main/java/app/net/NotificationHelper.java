/*
 * Static helpers for building and configuring notification channels and tagging builders with a
 * channel id.
 */
package app.net;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Wrappers for the notification channel APIs added in Android O.
 */
public abstract class NotificationHelper {

  /**
   * IMPORTANCE_DEFAULT lets notifications make sound without popping up on screen.
   */
  public static NotificationChannel createChannel(String channelId, String channelName) {
    return new NotificationChannel(
        channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT
    );
  }

  /**
   * On Android O and later, a notification whose channel id is not registered is not shown.
   */
  public static void setChannelId(Notification.Builder builder, String channelId) {
    builder.setChannelId(channelId);
  }

  /**
   * Takes effect only if set before the channel is registered with NotificationManager.
   */
  public static void enableBadge(NotificationChannel channel) {
    channel.setShowBadge(true);
  }
}
