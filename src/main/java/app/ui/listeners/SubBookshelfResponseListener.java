/*
 * Applies a bookshelf sync result to a SubBookshelf screen. On code 200 it hides the loading view,
 * shows the empty or content view depending on total, and appends the returned items. Other codes
 * show the server message instead. A sync error broadcasts a logout locally.
 */
package app.ui.listeners;

import android.view.View;

import id.kubuku.kbk2125154.R;
import id.kubuku.kbk2125154.main.SubBookshelf;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.net.SyncListener;
import broadcast.BroadcastHelper;
import common.Utils;
import org.json.JSONObject;

public final class SubBookshelfResponseListener implements SyncListener {
  public final SubBookshelf bookshelf;

  public SubBookshelfResponseListener(SubBookshelf bookshelf) {
    this.bookshelf = bookshelf;
  }

  @Override
  public final void onSuccess(JSONObject response) {
    try {
      int code = response.getInt("code");
      if (code == 200) {
        bookshelf.loadingView.setVisibility(View.GONE);
        int total = response.getInt("total");
        if (total == 0) {
          bookshelf.emptyView.setVisibility(View.VISIBLE);
          bookshelf.emptyText.setText(bookshelf.context.getString(R.string.empty_shelf));
        } else {
          bookshelf.emptyView.setVisibility(View.GONE);
          bookshelf.contentView.setVisibility(View.VISIBLE);
        }

        // Items are appended only when show is positive, independent of total, so total 12 with
        // show 0 leaves the list unchanged.
        if (response.getInt("show") > 0) {
          bookshelf.apiManager.appendItems(bookshelf.items, response.getJSONArray("data"));
          bookshelf.adapter.notifyDataSetChanged();
        }
      } else {
        bookshelf.loadingView.setVisibility(View.GONE);
        bookshelf.errorText.setText(response.getString("msg"));
        bookshelf.errorView.setVisibility(View.VISIBLE);
      }
    } catch (Exception e) {
      // A missing key makes the JSON getters throw; the exception is only logged, so views changed
      // before the failing read keep their new state.
      Utils.logError(e, "[PAGEWISE]");
    }
  }

  @Override
  public final void onError(JSONObject response) {
    BroadcastHelper.send("BROADCAST_LOGOUT", LocalBroadcastManager.getInstance(bookshelf.context));
  }
}
