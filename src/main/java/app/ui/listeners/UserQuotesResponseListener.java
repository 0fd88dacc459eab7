/*
 * Applies a quotes sync result to a UserQuotes screen. The loading view is hidden and the content
 * shown first. On code 200, returned items are appended when total is positive; other codes show
 * the error view with the server message. A sync error shows an authentication snackbar and
 * broadcasts a logout.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import id.kubuku.kbk2125154.R;
import id.kubuku.kbk2125154.main.UserQuotes;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.net.SyncListener;
import broadcast.BroadcastHelper;
import common.Utils;
import org.json.JSONObject;

public final class UserQuotesResponseListener implements SyncListener {
  public final UserQuotes quotes;

  public UserQuotesResponseListener(UserQuotes quotes) {
    this.quotes = quotes;
  }

  @Override
  public final void onSuccess(JSONObject response) {
    try {
      // These run before the code check, so even an error code or a parse failure leaves the
      // loading view gone and the content visible.
      quotes.loadingView.setVisibility(View.GONE);
      quotes.contentView.setVisibility(View.VISIBLE);

      int code = response.getInt("code");
      if (code == 200) {
        response.getInt("count");
        int total = response.getInt("total");
        if (total > 0) {
          response.getInt("total");
          quotes.apiManager.appendItems(quotes.items, response.getJSONArray("data"));
          quotes.adapter.notifyDataSetChanged();
        }
      } else {
        quotes.errorView.setVisibility(View.VISIBLE);
        quotes.errorText.setText(response.getString("msg"));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onError(JSONObject response) {
    Snackbar.make(quotes.contentView, quotes.getString(R.string.error_authentication), Snackbar.LENGTH_SHORT).show();
    BroadcastHelper.send("BROADCAST_LOGOUT", LocalBroadcastManager.getInstance(quotes.context));
  }
}
