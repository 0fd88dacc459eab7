/*
 * Drives ApiManager's request, authRequest, ssoRequest and requestWithHeaders against AppTest's
 * MockWebServer. It checks which listener method each reply reaches and which headers each call
 * sends. It also covers the online and offline broadcasts raised from ConnectivityManager
 * callbacks, and the helpers appendItems and listFiles. Tests that send calls settle() afterwards,
 * so listeners have run before anything is asserted.
 */
package app.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import id.kubuku.kbk2125154.AppTest;
import id.kubuku.kbk2125154.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

public final class NetworkTest extends AppTest {
  /**
   * The shared signature of request, authRequest and ssoRequest, which lets one loop drive all
   * three.
   */
  interface Send {
    void send(String path, Map<String, String> params, AlertDialog dialog, SyncListener listener);
  }

  final Application app = RuntimeEnvironment.getApplication();
  /**
   * ApiManager's singleton. AppTest's constructor cleared it, so each test gets a fresh one bound
   * to this test's application.
   */
  final ApiManager manager = ApiManager.getInstance(app);

  @Test public void repliesReachTheListenerByTheirCode() throws Exception {
    for (Send send : new Send[] {manager::request, manager::authRequest, manager::ssoRequest}) {
      Replies replies = new Replies();
      // Replies are lenient org.json text with unquoted keys and values. Only code 500 goes to
      // onError; 200, 300, 400, 201 and a reply lacking msg all go to onSuccess.
      for (String reply : new String[] {"{code:200,msg:a}", "{code:300,msg:b}", "{code:400,msg:c}", "{code:201,msg:d}",
          "{code:500,msg:e}", "{code:200}"}) {
        reply(reply);
        send.send("books", Map.of("id", "1"), null, replies);
        settle();
      }
      // The reply without msg still reaches onSuccess, carrying the text "No value for msg" as its
      // msg.
      assertEquals("[a, b, c, d, No value for msg]", msgs(replies.success));
      assertEquals("[e]", msgs(replies.error));
    }
    // takeRequest returns the first recorded call, so only the request() call with id=1 is
    // checked. It is a POST to AppTest's /api/ base plus the path, with a form-encoded body.
    RecordedRequest request = server.takeRequest();
    assertEquals("POST /api/books HTTP/1.1", request.getRequestLine());
    assertEquals("id=1", request.getBody().readUtf8());
  }

  @Test public void failuresReachOnSuccessWithTheCallbacksCode() throws Exception {
    // A shown dialog passed in must be dismissed once the call ends.
    AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(app, R.style.AppTheme)).show();
    Replies replies = new Replies();
    Send[] sends = {manager::request, manager::authRequest, manager::ssoRequest};
    for (Send send : sends) {
      // A 404 delivers a reply to onSuccess with msg Failed. Its code is 500 from request but 401
      // from authRequest and ssoRequest.
      server.enqueue(new MockResponse().setResponseCode(404));
      send.send("books", Map.of(), dialog, replies);
      settle();
    }
    assertFalse(dialog.isShowing());
    // With the server gone the calls fail to connect. They still reach onSuccess with the same
    // codes, but with a msg other than Failed.
    server.shutdown();
    for (Send send : sends) {
      send.send("books", Map.of(), null, replies);
      settle();
    }
    List<String> codes = new ArrayList<>();
    for (org.json.JSONObject reply : replies.success) {
      codes.add(reply.getInt("code") + (reply.getString("msg").equals("Failed") ? " Failed" : ""));
    }
    assertEquals(List.of("500 Failed", "401 Failed", "401 Failed", "500", "401", "401"), codes);
  }

  @Test public void requestsCarryTheirHeaders() throws Exception {
    for (int index = 0; index < 5; index++) {
      // Five replies are queued for four calls, and the spare one stays unused.
      reply("{code:200,msg:ok}");
    }
    // This call is sent before anything is stored, so the first expected line shows the '-' and 0
    // defaults.
    manager.request("a", Map.of(), null, new Replies());
    settle();
    manager.preferences.edit().putString("USERNAME", "u").putString("USERID", "7").putString("KEY", "k")
        .putString("USERLEVEL", "2").putString("MAXCONTENT", "5").putString("MAXDAY", "3").apply();
    // authRequest, ssoRequest and requestWithHeaders run with no settle() between them, so their
    // order on the server is not fixed and the checks use contains. Of authRequest and ssoRequest,
    // one sends the stored values and the other only CLIENTID, OS and VERSIONCODE among the
    // checked headers.
    manager.authRequest("a", Map.of(), null, new Replies());
    manager.ssoRequest("a", Map.of(), null, new Replies());
    HashMap<String, String> headers = new HashMap<>();
    // Each key lands in one header: id_mitra in CLIENTID, kode_versi in VERSIONCODE, max_konten in
    // MAXCONTENT, max_hari in MAXDAY, username in USERNAME, id_user in USERID, token in KEY and
    // level in USERLEVEL. OS stays ANDROID.
    for (String key : new String[] {"id_mitra", "kode_versi", "max_konten", "max_hari", "username", "id_user", "token", "level"}) {
      headers.put(key, key + "!");
    }
    manager.requestWithHeaders("a", Map.of(), headers, new Replies());
    settle();
    List<String> seen = new ArrayList<>();
    for (int index = 0; index < 4; index++) {
      RecordedRequest request = server.takeRequest();
      // add opens the slot for this index, which set overwrites at once with the joined header
      // line.
      seen.add(request.getHeader("UUID"));
      // String.join writes a missing header as null, which the third expected line relies on. The
      // last field checks the UUID header against manager.getUUID().
      seen.set(index, String.join(" ", request.getHeader("CLIENTID"), request.getHeader("OS"), request.getHeader("VERSIONCODE"),
          request.getHeader("MAXCONTENT"), request.getHeader("MAXDAY"), request.getHeader("USERNAME"), request.getHeader("USERID"),
          request.getHeader("KEY"), request.getHeader("USERLEVEL"), String.valueOf(request.getHeader("UUID").equals(manager.getUUID()))));
    }
    assertTrue(seen.contains("2125154 ANDROID 90 - - - - - 0 true"));
    assertTrue(seen.contains("2125154 ANDROID 90 5 3 u 7 k 2 true"));
    assertTrue(seen.contains("2125154 ANDROID 90 null null null null null null true"));
    assertTrue(seen.contains("id_mitra! ANDROID kode_versi! max_konten! max_hari! username! id_user! token! level! true"));
  }

  @Test public void networkChangesAreBroadcast() {
    List<String> actions = new ArrayList<>();
    IntentFilter filter = new IntentFilter("BROADCAST_ONLINE");
    filter.addAction("BROADCAST_OFFLINE");
    LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        actions.add(intent.getAction());
      }
    }, filter);
    ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Every callback registered with the shadowed ConnectivityManager is fed an available network
    // and then a lost one.
    for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
      callback.onAvailable(ShadowNetwork.newInstance(1));
      callback.onLost(ShadowNetwork.newInstance(1));
    }
    // Idling the main looper delivers the queued local broadcasts. The exact list requires one
    // ONLINE and one OFFLINE, in that order.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("BROADCAST_ONLINE", "BROADCAST_OFFLINE"), actions);
  }

  @Test public void appendItemsAndListFiles() throws Exception {
    ArrayList<HashMap<String, String>> items = new ArrayList<>();
    // Each JSON object becomes a HashMap of its fields, so the printed order is HashMap's rather
    // than the JSON's.
    manager.appendItems(items, new JSONArray("[{id:1,nama:Novel},{id:2}]"));
    assertEquals("[{nama=Novel, id=1}, {id=2}]", items.toString());
    assertTrue(new File(app.getFilesDir(), "a.kba").createNewFile());
    assertTrue(new File(app.getFilesDir(), "b.txt").createNewFile());
    // From the app's files directory, only names ending in the given suffix come back.
    assertArrayEquals(new String[] {"a.kba"}, manager.listFiles(".kba"));
  }

  static String msgs(List<org.json.JSONObject> replies) throws Exception {
    List<String> msgs = new ArrayList<>();
    for (org.json.JSONObject reply : replies) {
      // optString gives an empty string for a missing msg, so such a reply shows as an empty
      // element.
      msgs.add(reply.optString("msg"));
    }
    return msgs.toString();
  }
}
