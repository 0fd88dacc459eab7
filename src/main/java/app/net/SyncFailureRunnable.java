/*
 * Turns a sync failure into the reply shape the listener expects, {"code":500,"msg":message}, and
 * passes it to onSuccess, not onError. Listeners such as DatabaseSyncListener test for code 500 to
 * recognize failures.
 */
package app.net;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncFailureRunnable implements Runnable {
  public final IOException exception;
  public final SyncCallback callback;

  public SyncFailureRunnable(SyncCallback callback, IOException exception) {
    this.callback = callback;
    this.exception = exception;
  }

  @Override public void run() {
    // Also dismissed here because this runnable can run without onResponse, which is the other
    // place the dialog is closed.
    if (callback.dialog != null) { callback.dialog.dismiss(); }
    JSONObject jsonObject = new JSONObject();
    try {
      // A failed TLS handshake is often caused by a wrong device clock, so the user also gets a
      // toast about date and time.
      if (exception instanceof SSLHandshakeException) {
        Toast.makeText(callback.manager.context, "Periksa kembali tanggal dan jam di perangkat anda", Toast.LENGTH_SHORT).show();
      }
      jsonObject.put("code", 500);
      // If the exception has no message, put with null removes "msg" and the object carries only
      // "code".
      jsonObject.put("msg", exception.getMessage());
      callback.listener.onSuccess(jsonObject);
    } catch (JSONException exception) {
      // Failing here means the listener is not called at all.
      Log.e("[APP]", "230: " + exception.getMessage());
    }
  }
}
