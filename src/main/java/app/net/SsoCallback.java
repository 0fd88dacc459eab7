/*
 * Moves the result of an OkHttp SSO request onto the UI thread through the manager's
 * runOnUiThread. A successful reply's body text goes to SsoResponseRunnable for parsing. Transport
 * errors, HTTP errors and empty bodies go to SsoFailureRunnable.
 */
package app.net;

import java.io.IOException;

import androidx.appcompat.app.AlertDialog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class SsoCallback implements Callback {
  public final SyncListener listener;
  public final ApiManager manager;
  public final AlertDialog dialog;

  public SsoCallback(ApiManager manager, AlertDialog dialog, SyncListener listener) {
    this.manager = manager;
    this.dialog = dialog;
    this.listener = listener;
  }

  @Override public void onFailure(Call call, IOException exception) {
    manager.runOnUiThread(new SsoFailureRunnable(this, exception));
  }

  @Override
  public void onResponse(Call call, Response response) throws IOException {
    // Dismissing before checking the reply closes the dialog on both branches.
    if (dialog != null) { dialog.dismiss(); }
    if (!response.isSuccessful() || response.body() == null) {
      // Closing a body that will not be read releases its connection before the failure path runs.
      if (response.body() != null) { response.body().close(); }
      onFailure(call, new IOException("Failed"));
    } else {
      // string() reads the whole body and closes it before the text is handed off.
      String json = response.body().string();
      manager.runOnUiThread(new SsoResponseRunnable(this, json));
    }
  }
}
