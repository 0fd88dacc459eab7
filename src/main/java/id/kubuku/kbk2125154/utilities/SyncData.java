/*
 * Keeps a local SQLite table of borrowing records, and sync posts all of them as one JSON array
 * under data.
 */
package id.kubuku.kbk2125154.utilities;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.net.ApiManager;
import app.net.DatabaseSyncListener;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the borrowing records kept offline in table borrow; the server's reply clears them.
 */
public final class SyncData {
  public final SQLiteOpenHelper databaseHelper;
  public final ApiManager api;

  public SyncData(Context context) {
    this.api = ApiManager.getInstance(context);
    // Version 1 only: onCreate makes the table on first open, and onUpgrade does nothing.
    this.databaseHelper = new SQLiteOpenHelper(context, "kubuku.db", null, 1) {
      @Override public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE borrow (id_buku TEXT, tanggal TEXT)");
      }

      @Override public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      }
    };
  }

  public void sync() throws JSONException {
    JSONArray rows = new JSONArray();
    // Null columns selects every column in table order, so index 0 is id_buku and index 1 is
    // tanggal.
    try (Cursor cursor = databaseHelper.getReadableDatabase().query("borrow", null, null, null, null, null, null)) {
      while (cursor.moveToNext()) {
        // A row (12, t) becomes {"id_buku":"12","tanggal":"t"}; an empty table sends [].
        rows.put(new JSONObject().put("id_buku", cursor.getString(0)).put("tanggal", cursor.getString(1)));
      }
    }
    HashMap<String, String> params = new HashMap<>();
    params.put("data", rows.toString());
    api.request("sync", params, null, new DatabaseSyncListener(this));
  }
}
