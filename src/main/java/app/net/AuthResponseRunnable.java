/*
 * Parses an authentication reply on the UI thread and passes it to the callback's listener,
 * choosing the method by the reply's "code". Only 500 goes to onError, and JSON problems go to
 * AuthFailureRunnable.
 */
package app.net;

import android.util.Log;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthResponseRunnable implements Runnable {
  public final AuthCallback callback;
  public final String json;

  public AuthResponseRunnable(AuthCallback callback, String json) {
    this.callback = callback;
    this.json = json;
  }

  @Override public void run() {
    try {
      JSONObject jsonObject = new JSONObject(json);
      // getInt throws when "code" is absent or not numeric, which sends the reply to the catch
      // block.
      int statusCode = jsonObject.getInt("code");
      // getString throws when "msg" is absent, so a reply without it counts as invalid.
      String msg = jsonObject.getString("msg");
      // 200, 300, 400 and any other code all reach onSuccess, so the listener must read "code"
      // itself; for example {"code":400,"msg":"x"} arrives as a success.
      switch (statusCode) {
        case 200:
          callback.listener.onSuccess(jsonObject);
          break;
        case 400:
          callback.listener.onSuccess(jsonObject);
          break;
        case 300:
          callback.listener.onSuccess(jsonObject);
          break;
        case 500:
          callback.listener.onError(jsonObject);
          break;
        default:
          callback.listener.onSuccess(jsonObject);
          break;
      }
    } catch (JSONException exception) {
      // Invalid JSON, or a missing "code" or "msg", takes the failure path.
      Log.e("[APP]", "196 : " + exception.getMessage());
      // The failure runnable is run inline, not posted, because this code already runs on the
      // thread the manager posted it to.
      new AuthFailureRunnable(callback, new IOException(exception.getMessage())).run();
    }
  }
}
