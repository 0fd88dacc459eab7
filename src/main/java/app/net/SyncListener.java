package app.net;

import org.json.JSONObject;

/**
 * Receives sync replies as JSON; onSuccess also gets failures marked with code 500.
 */
public interface SyncListener {
  void onSuccess(JSONObject jsonObject);
  void onError(JSONObject jsonObject);
}
