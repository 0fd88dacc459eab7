package app.net;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import id.kubuku.kbk2125154.utilities.SyncData;

import org.json.JSONObject;

public final class DatabaseSyncListener implements SyncListener {
  public final SyncData syncData;

  public DatabaseSyncListener(SyncData syncData) {
    this.syncData = syncData;
  }

  /**
   * A failed request (code 500, from SyncFailureRunnable) keeps the rows; any other reply deletes
   * all rows from borrow.
   */
  @Override public void onSuccess(JSONObject jsonObject) {
    if (jsonObject.optInt("code") == 500) { return; }
    try {
      SQLiteDatabase database = syncData.databaseHelper.getWritableDatabase();
      database.execSQL("DELETE FROM borrow");
      database.close();
    } catch (SQLiteException exception) {
      // A database error is only printed and is not passed on to the caller.
      exception.printStackTrace();
    }
  }

  @Override public void onError(JSONObject jsonObject) {

  }
}
