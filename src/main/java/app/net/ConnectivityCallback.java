/*
 * Converts system network events into app-local broadcasts. onAvailable sends BROADCAST_ONLINE and
 * onLost sends BROADCAST_OFFLINE through LocalBroadcastManager for the manager's context, so
 * receivers in this app can react to connectivity.
 */
package app.net;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import broadcast.BroadcastHelper;

public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {

  public final ApiManager manager;

  public ConnectivityCallback(ApiManager manager) {
    super();
    this.manager = manager;
  }

  @Override public void onAvailable(Network network) {
    super.onAvailable(network);
    Log.d("[APP]", "NETWORK: AVAILABLE");
    // Local broadcasts stay inside this process; only receivers registered for this action string
    // get it.
    BroadcastHelper.send("BROADCAST_ONLINE", LocalBroadcastManager.getInstance(manager.context));
  }

  /**
   * Capability changes only reach the superclass and send no broadcast.
   */
  @Override public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
    super.onCapabilitiesChanged(network, networkCapabilities);
  }

  @Override public void onLost(Network network) {
    super.onLost(network);
    Log.d("[APP]", "NETWORK: UNAVAILABLE");
    // Sent once for each lost network, so with several networks an offline broadcast does not mean
    // no network remains.
    BroadcastHelper.send("BROADCAST_OFFLINE", LocalBroadcastManager.getInstance(manager.context));
  }

}
