/*
 * Forwards each sync result as a broadcast on the request's action. The status extra is completed
 * on success and auth_error on error, and the result extra holds the JSON as text, so receivers
 * tell the two cases apart by status alone.
 */
package app.net;

import android.content.Intent;

import broadcast.BroadcastHelper;

import id.kubuku.kbk2125154.utilities.RequestUtils;

import org.json.JSONObject;

public final class BroadcastResultListener implements SyncListener {
    public final RequestUtils requestUtils;

    public BroadcastResultListener(RequestUtils requestUtils) {
        this.requestUtils = requestUtils;
    }

    @Override
    public void onSuccess(JSONObject result) {
        // An action of "-" means the caller asked for no broadcast, so the result is dropped here.
        if (!requestUtils.action.equals("-")) {
            Intent intent = new Intent(requestUtils.action);
            intent.putExtra("status", "completed");
            intent.putExtra("result", result.toString());
            BroadcastHelper.getInstance(requestUtils.context).send(intent);
        }
    }

    @Override
    public void onError(JSONObject result) {
        if (!requestUtils.action.equals("-")) {
            Intent intent = new Intent(requestUtils.action);
            intent.putExtra("status", "auth_error");
            intent.putExtra("result", result.toString());
            BroadcastHelper.getInstance(requestUtils.context).send(intent);
        }
    }
}
