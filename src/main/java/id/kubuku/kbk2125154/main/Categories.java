/*
 * Shows the category picker after sign-in. onCreate wires the header and quotes button, registers
 * logoutReceiver and requests categories with this activity as listener. onSuccess fills
 * categoryList from the reply's data array, sorts it by name and builds a dialog whose items index
 * into that sorted list. logoutReceiver undoes what Login stores and sends the user back there.
 */
package id.kubuku.kbk2125154.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.net.ApiManager;
import app.net.MapKeyComparator;
import app.net.SsoApiClient;
import app.net.SyncListener;
import app.ui.listeners.CategoriesClickListener;

import common.Utils;
import config.AppConfig;

import id.kubuku.kbk2125154.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The first screen after sign-in: a picker of the library's categories. A lost session
 * (BROADCAST_LOGOUT) signs out here and returns to Login.
 */
public final class Categories extends AppCompatActivity implements SyncListener {
  public final ArrayList<HashMap<String, String>> categoryList = new ArrayList<>();
  public AlertDialog dialog;
  public ApiManager apiManager;

  public final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      // Ends the SSO session first, then removes the same four keys Login stores, so no session
      // data remains when Login opens.
      SsoApiClient.getInstance(context).logout(String.valueOf(AppConfig.CLIENT_ID));
      apiManager.preferences.edit().remove("USERNAME").remove("USERID").remove("KEY").remove("USERLEVEL").apply();
      startActivity(new Intent(context, Login.class));
      // finish takes this screen off the back stack, so Back from Login does not return here.
      finish();
    }
  };

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.categories);
    apiManager = ApiManager.getInstance(this);
    findViewById(R.id.header).setOnClickListener(new CategoriesClickListener(this));
    findViewById(R.id.quotesButton).setOnClickListener(v -> startActivity(new Intent(this, UserQuotes.class)));
    // Registered in onCreate and removed in onDestroy, so a logout broadcast is handled whenever
    // this activity exists, even in the background.
    LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, new IntentFilter("BROADCAST_LOGOUT"));
    // Empty params and no dialog; the reply comes back to onSuccess or onError below.
    apiManager.request("categories", new HashMap<>(), null, this);
  }

  @Override protected void onDestroy() {
    LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
    super.onDestroy();
  }

  @Override public void onSuccess(JSONObject response) {
    try {
      // Only code 200 fills the list; any other code leaves categoryList unchanged.
      if (response.getInt("code") == 200) {
        // appendItems appends, so a second successful reply would add the categories again.
        apiManager.appendItems(categoryList, response.getJSONArray("data"));
        // Sorting comes before names is built, so names[i] and categoryList.get(i) always describe
        // the same category.
        Collections.sort(categoryList, new MapKeyComparator("nama", "asc"));
        String[] names = new String[categoryList.size()];
        for (int index = 0; index < names.length; index++) {
          names[index] = categoryList.get(index).get("nama");
        }
        // The tapped index picks the row from the sorted list: with names [Fiksi, Sains], tapping
        // index 1 opens SubBookshelf with Sains's id_kategori.
        dialog = new AlertDialog.Builder(this).setTitle(R.string.pick_category).setItems(names, (picker, which) ->
            startActivity(new Intent(this, SubBookshelf.class).putExtra("id_kategori", categoryList.get(which).get("id_kategori")))).create();
      }
    } catch (JSONException e) {
      Utils.logError(e, "[CATEGORIES]");
    }
  }

  @Override public void onError(JSONObject response) {
  }
}
