/*
 * Lists the user's saved quotes, one per line from each row's quote value.
 */
package id.kubuku.kbk2125154.main;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.net.SpacingItemDecoration;
import app.ui.listeners.UserQuotesResponseListener;

import id.kubuku.kbk2125154.R;

import java.util.HashMap;

/**
 * The quotes the user has saved.
 */
public final class UserQuotes extends ListScreen {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setUp(R.layout.user_quotes, "quote");
    contentView.setLayoutManager(new LinearLayoutManager(this));
    contentView.addItemDecoration(new SpacingItemDecoration(16, 1));
    // Uses authRequest, so a failure is reported as an authentication error with code 401.
    apiManager.authRequest("quotes", new HashMap<>(), null, new UserQuotesResponseListener(this));
  }
}
