/*
 * Holds one shared OkHttp client, the app's preferences and a main-thread handler, created once by
 * getInstance and reused by every screen and helper. Each request method hands post a form of
 * params, which appends the path to AppConfig.serverUrl() and enqueues the call. The request kinds
 * differ in the callback they build, and ssoRequest and requestWithHeaders also use a copy of the
 * client whose header interceptor is replaced. Every callback receives this manager along with the
 * dialog and listener.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import config.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's one HTTP client and its stored session; requests post a form to the server address.
 */
public final class ApiManager {
  /**
   * Set on the first getInstance call and never reset, so every caller shares this object and its
   * client.
   */
  public static ApiManager instance;
  public final Context context;
  public final SharedPreferences preferences;
  public final OkHttpClient httpClient;
  public final Handler handler = new Handler(Looper.getMainLooper());

  private ApiManager(Context context) {
    this.context = context;
    this.preferences = context.getSharedPreferences("kubuku", Context.MODE_PRIVATE);
    // Every request sent through httpClient passes HeaderInterceptor; clientWith removes it for
    // the request kinds that need other headers.
    this.httpClient = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor(this, null)).build();
    ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // The constructor runs once per process, so this network callback is registered only once.
    connectivity.registerDefaultNetworkCallback(new ConnectivityCallback(this));
  }

  public static synchronized ApiManager getInstance(Context context) {
    if (instance == null) {
      // The application context is stored instead of the caller's, so the singleton does not hold
      // on to an activity; synchronized makes two first calls from different threads build one
      // instance.
      instance = new ApiManager(context.getApplicationContext());
    }
    return instance;
  }

  /** Made once per install and kept in preferences. */
  public synchronized String getUUID() {
    // synchronized keeps two threads from both seeing null and storing different ids; apply writes
    // to disk later, but the in-memory value changes at once, so the next call reads the id just
    // stored.
    String uuid = preferences.getString("UUID", null);
    if (uuid == null) {
      uuid = UUID.randomUUID().toString();
      preferences.edit().putString("UUID", uuid).apply();
    }
    return uuid;
  }

  public static String getMaxContent(ApiManager manager) {
    // Returns "-" when no value has been stored; getMaxDay below does the same.
    return manager.preferences.getString("MAXCONTENT", "-");
  }

  public static String getMaxDay(ApiManager manager) {
    return manager.preferences.getString("MAXDAY", "-");
  }

  public void runOnUiThread(Runnable runnable) {
    // handler is bound to the main looper, so the runnable runs on the UI thread even when posted
    // from an OkHttp callback thread.
    handler.post(runnable);
  }

  /** Adds each object of the array to items as a row of string values. */
  public void appendItems(ArrayList<HashMap<String, String>> items, JSONArray array) throws JSONException {
    // Rows are appended to what items already holds, so calling twice with the same array adds
    // each row twice.
    for (int index = 0; index < array.length(); index++) {
      JSONObject object = array.getJSONObject(index);
      HashMap<String, String> row = new HashMap<>();
      for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
        String key = keys.next();
        // getString turns numbers and booleans into text: {"id_kategori":5,"nama":"Fiksi"} becomes
        // the row id_kategori="5", nama="Fiksi". An element that is not an object throws
        // JSONException, and rows added before it stay in items.
        row.put(key, object.getString(key));
      }
      items.add(row);
    }
  }

  /** A request of the signed-in app; a reply with code 500 reaches onError. */
  public void request(String path, Map<String, String> params, AlertDialog dialog, SyncListener listener) {
    post(httpClient, path, params, new SyncCallback(this, dialog, listener));
  }

  /** A request whose failure is reported as an authentication error (code 401). */
  public void authRequest(String path, Map<String, String> params, AlertDialog dialog, SyncListener listener) {
    post(httpClient, path, params, new AuthCallback(this, dialog, listener));
  }

  /** A request made before sign-in, such as registration: it carries no user headers. */
  public void ssoRequest(String path, Map<String, String> params, AlertDialog dialog, SyncListener listener) {
    SsoCallback callback = new SsoCallback(this, dialog, listener);
    // The same callback object goes to the interceptor and to the call, so both work with one
    // dialog and listener.
    post(clientWith(new UuidInterceptor(this, callback)), path, params, callback);
  }

  /** A request whose user headers come from the caller's map. */
  public void requestWithHeaders(String path, Map<String, String> params, HashMap headers, SyncListener listener) {
    // No dialog is passed, so the callback has none to dismiss.
    post(clientWith(new HeadersInterceptor(this, headers)), path, params, new SyncCallback(this, null, listener));
  }

  /** The names of the files in filesDir that end with the extension. */
  public String[] listFiles(String extension) {
    // File.list returns null, not an empty array, when filesDir cannot be read.
    return context.getFilesDir().list(new ExtensionFilter(this, extension));
  }

  /** The shared client with its header interceptor swapped for another. */
  private OkHttpClient clientWith(Interceptor interceptor) {
    OkHttpClient.Builder builder = httpClient.newBuilder();
    // newBuilder copies the shared client's settings and shares its connection pool; clearing the
    // application interceptors drops HeaderInterceptor so only the given one runs.
    builder.interceptors().clear();
    return builder.addInterceptor(interceptor).build();
  }

  private void post(OkHttpClient client, String path, Map<String, String> params, Callback callback) {
    FormBody.Builder form = new FormBody.Builder();
    // Fields follow the map's iteration order, and FormBody URL-encodes each name and value.
    for (Map.Entry<String, String> param : params.entrySet()) {
      form.add(param.getKey(), param.getValue());
    }
    // The path is appended as is: "categories" lands directly after the server address.
    Request request = new Request.Builder().url(AppConfig.serverUrl() + path).post(form.build()).build();
    // enqueue returns at once; the callback runs later on an OkHttp worker thread, not the UI
    // thread.
    client.newCall(request).enqueue(callback);
  }
}
