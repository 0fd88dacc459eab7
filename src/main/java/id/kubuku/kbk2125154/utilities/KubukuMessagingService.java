/*
 * Handles push messages: a new token is posted to the server, and each incoming message becomes a
 * notification with its own id.
 */
package id.kubuku.kbk2125154.utilities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import app.net.ApiManager;
import app.net.NoopSyncListener;
import app.net.NotificationHelper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;

/**
 * Push messages: sends new tokens to the server and shows each message as a notification.
 */
public final class KubukuMessagingService extends FirebaseMessagingService {
  @Override public void onNewToken(String token) {
    HashMap<String, String> params = new HashMap<>();
    params.put("token", token);
    // The reply goes to NoopSyncListener, and no dialog is shown.
    ApiManager.getInstance(this).request("token", params, null, new NoopSyncListener(this));
  }

  @Override public void onMessageReceived(RemoteMessage message) {
    RemoteMessage.Notification notification = message.getNotification();
    // Title and body come from the notification payload when present, otherwise from the data keys
    // title and body, which may be null.
    Notification.Builder builder = new Notification.Builder(this)
        .setSmallIcon(android.R.drawable.stat_notify_chat)
        .setContentTitle(notification != null ? notification.getTitle() : message.getData().get("title"))
        .setContentText(notification != null ? notification.getBody() : message.getData().get("body"))
        .setAutoCancel(true);
    NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    // Channels exist only from Android O; creating a channel that already exists with the same
    // values does nothing, so repeating this for every message changes nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = NotificationHelper.createChannel("kubuku", "Kubuku");
      NotificationHelper.enableBadge(channel);
      manager.createNotificationChannel(channel);
      NotificationHelper.setChannelId(builder, "kubuku");
    }
    // The cast keeps the low 32 bits of the time, so messages arriving in different milliseconds
    // get different ids and do not replace each other.
    manager.notify((int) System.currentTimeMillis(), builder.build());
  }
}
