/*
 * Pairs a context with a broadcast action and runs requests whose listeners receive this object,
 * giving them the action and context.
 */
package id.kubuku.kbk2125154.utilities;

import android.content.Context;

import app.net.ApiManager;
import app.net.BroadcastAuthListener;
import app.net.BroadcastResultListener;

import java.util.Map;

/**
 * Runs a request whose result goes out as a local broadcast on action ("-" sends none).
 */
public final class RequestUtils {
  public final Context context;
  public final String action;

  public RequestUtils(Context context, String action) {
    this.context = context;
    this.action = action;
  }

  public void request(String path, Map<String, String> params) {
    // ApiManager is looked up on every call, and getInstance returns the same singleton each time.
    ApiManager.getInstance(context).request(path, params, null, new BroadcastResultListener(this));
  }

  public void authRequest(String path, Map<String, String> params) {
    ApiManager.getInstance(context).authRequest(path, params, null, new BroadcastAuthListener(this));
  }
}
