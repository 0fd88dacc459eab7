/*
 * SyncListener that drops both success and error results, for callers that must supply a listener
 * but need no outcome.
 */
package app.net;

import id.kubuku.kbk2125154.utilities.KubukuMessagingService;

import org.json.JSONObject;

public final class NoopSyncListener implements SyncListener {

  public NoopSyncListener(KubukuMessagingService service) {
  }

  /**
   * Also drops replies with code 500.
   */
  @Override public void onSuccess(JSONObject jsonObject) {
    // Do nothing
  }

  @Override public void onError(JSONObject jsonObject) {
    // Do nothing
  }
}
