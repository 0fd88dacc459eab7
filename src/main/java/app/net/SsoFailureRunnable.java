/*
 * Delivers an SSO request's network failure to the listener after dismissing any dialog: the
 * exception becomes a JSON object with code 401 and its message, handed to onSuccess rather than
 * onError, so a listener tells failure apart by code.
 */
package app.net;

import android.util.Log;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class SsoFailureRunnable implements Runnable {
    public final SsoCallback owner;
    public final IOException exception;

    public SsoFailureRunnable(SsoCallback owner, IOException exception) {
        this.owner = owner;
        this.exception = exception;
    }

    @Override
    public void run() {
        if (owner.dialog != null) {
            owner.dialog.dismiss();
        }
        JSONObject data = new JSONObject();
        try {
            data.put("code", 401);
            data.put("msg", exception.getMessage());
            owner.listener.onSuccess(data);
        } catch (JSONException e) {
            Log.e("[READER]", "151: " + e.getMessage());
        }
    }
}
