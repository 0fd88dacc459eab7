/*
 * Wraps LocalBroadcastManager so callers can send in-process intents either through an instance or
 * with a manager they already hold.
 */
package broadcast;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Sends the app's in-process broadcasts through LocalBroadcastManager.
 */
public final class BroadcastHelper {
  public final LocalBroadcastManager manager;

  private BroadcastHelper(LocalBroadcastManager manager) {
    this.manager = manager;
  }

  public static BroadcastHelper getInstance(Context context) {
    // Each call makes a new wrapper, but LocalBroadcastManager.getInstance returns the one
    // process-wide manager, so every wrapper reaches the same receivers.
    return new BroadcastHelper(LocalBroadcastManager.getInstance(context));
  }

  public void send(Intent intent) {
    manager.sendBroadcast(intent);
  }

  public static void send(String action, LocalBroadcastManager manager) {
    // The intent carries only the action, with no extras.
    manager.sendBroadcast(new Intent(action));
  }
}
