/*
 * Turns a network IOException into the same JSON shape that a finished call delivers, closes any
 * progress dialog, and hands the JSON to the listener. Because run shows a Toast and dismisses a
 * dialog, it has to execute on the main thread.
 */
package app.net;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthFailureRunnable implements Runnable {
  public final IOException exception;
  public final AuthCallback callback;

  public AuthFailureRunnable(AuthCallback callback, IOException exception) {
    this.callback = callback;
    this.exception = exception;
  }

  @Override public void run() {
    // A handshake failure often means a wrong device clock, hence the date and time hint.
    if (exception instanceof SSLHandshakeException) {
      Toast.makeText(callback.manager.context, "Periksa kembali tanggal dan jam di perangkat anda", Toast.LENGTH_SHORT).show();
    }
    // Dismissed before the listener runs, so the dialog is gone whatever the listener then does.
    if (callback.dialog != null) { callback.dialog.dismiss(); }
    JSONObject jsonObject = new JSONObject();
    try {
      // Failure reaches onSuccess as code 401, so listeners must check the code.
      jsonObject.put("code", 401);
      // A null message removes "msg" rather than storing null.
      jsonObject.put("msg", exception.getMessage());
      callback.listener.onSuccess(jsonObject);
    } catch (JSONException exception) {
      Log.e("[APP]", "151: " + exception.getMessage());
    }
  }
}
