/*
 * Checks Login's SSO flow against queued replies. A plain launch asks the server for the partner's
 * authentication method, then starts SSO and opens the returned URL in a Custom Tab. A launch
 * carrying the app's sso URI with a code exchanges the code for a token and opens Categories. The
 * class also checks the status text shown for each failure, and that a logout broadcast clears the
 * stored key and posts the logout.
 */
package id.kubuku.kbk2125154.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.net.ApiManager;

import id.kubuku.kbk2125154.AppTest;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

public final class LoginTest extends AppTest {
  /**
   * Authentication-status reply selecting the sso method; reply() turns its single quotes into
   * double ones.
   */
  static final String SSO = "{'code':200,'msg':'ok','data':{'authentication':{'method':'sso'}}}";

  /**
   * A null intent is a plain launch, and setup() carries the activity through to resumed.
   */
  Login start(Intent intent) {
    return Robolectric.buildActivity(Login.class, intent).setup().get();
  }

  @Test public void startOpensTheSsoPageInACustomTab() throws Exception {
    reply(SSO);
    reply("{'code':200,'msg':'ok','data':{'auth_url':'https://sso.example/login'}}");
    // The second reply's auth_url becomes the started intent's data.
    Intent tab = waitForStarted(start(null));
    assertEquals("https://sso.example/login", tab.getDataString());
    // The session extra marks a Custom Tabs intent rather than a plain browser one.
    assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    assertEquals("/api/sso/clients/2125154/authentication", server.takeRequest().getPath());
    // The second call posts kode and os as a form body.
    RecordedRequest begin = server.takeRequest();
    assertEquals("/api/sso/start kode=2125154&os=android", begin.getPath() + " " + begin.getBody().readUtf8());
  }

  @Test public void theReturnedCodeSignsInAndOpensCategories() throws Exception {
    reply("{'code':200,'msg':'ok','token':'T1','data':{'id_user':'7','username':'ani','level':'2'}}");
    // The code in the URI skips the status check, so one reply is enough and the exchange is the
    // first recorded request.
    Intent next = waitForStarted(start(new Intent(Intent.ACTION_VIEW, Uri.parse("id.kubuku.kbk2125154://sso?code=c1"))));
    assertEquals(Categories.class.getName(), next.getComponent().getClassName());
    assertEquals("code=c1", server.takeRequest().getBody().readUtf8());
    reply("{code:200,msg:ok}");
    // This call carries username, id_user, token and level from the exchange reply as USERNAME,
    // USERID, KEY and USERLEVEL.
    ApiManager.instance.request("books", Map.of(), null, new Replies());
    settle();
    RecordedRequest request = server.takeRequest();
    assertEquals("ani 7 T1 2", String.join(" ", request.getHeader("USERNAME"), request.getHeader("USERID"),
        request.getHeader("KEY"), request.getHeader("USERLEVEL")));
  }

  @Test public void failuresShowOnScreen() throws Exception {
    // Each row lists the replies to queue and, last, the status text expected. The entry "500" is
    // queued as an HTTP 500 with no body.
    String[][] cases = {
        {"{'code':404,'msg':'Mitra tidak dikenal'}", "Gagal mengecek status SSO"},
        {SSO, "{'code':403,'msg':'SSO ditutup'}", "SSO ditutup"},
        {SSO, "500", "Gagal memulai SSO"},
    };
    for (String[] replies : cases) {
      // The loop stops before the last element, which is the expected text rather than a reply.
      for (int index = 0; index < replies.length - 1; index++) {
        if (replies[index].equals("500")) {
          server.enqueue(new MockResponse().setResponseCode(500));
        } else {
          reply(replies[index]);
        }
      }
      Login login = start(null);
      // The first row fails at the status check. The second shows the server's own msg from the
      // start call, and the third fails the start call with HTTP 500.
      waitFor(() -> login.statusText.getText().toString().equals(replies[replies.length - 1]));
      // Waiting out the calls keeps a slow one from taking the next row's replies.
      settle();
    }
    server.enqueue(new MockResponse().setResponseCode(500));
    Login exchange = start(new Intent(Intent.ACTION_VIEW, Uri.parse("id.kubuku.kbk2125154://sso?code=c1")));
    // A failed code exchange has its own message.
    waitFor(() -> exchange.statusText.getText().toString().equals("Gagal menukar kode SSO"));
    server.shutdown();
    Login dropped = start(null);
    // With the server gone, the connection error's text appears in the status line.
    waitFor(() -> dropped.statusText.getText().toString().contains("Failed to connect"));
  }

  @Test public void logoutPostsThePartnerCodeAndReturnsToLogin() throws Exception {
    // Categories loads this list on start, and it is the first recorded request.
    reply("{code:200,msg:ok,total:0,show:0,count:0,data:[]}");
    Categories categories = Robolectric.buildActivity(Categories.class).setup().get();
    ApiManager.instance.preferences.edit().putString("KEY", "T1").apply();
    // The logout post fails with HTTP 500, yet the local sign-out checked below still happens.
    server.enqueue(new MockResponse().setResponseCode(500));
    LocalBroadcastManager.getInstance(categories).sendBroadcast(new Intent("BROADCAST_LOGOUT"));
    Intent next = waitForStarted(categories);
    settle();
    assertEquals(Login.class.getName(), next.getComponent().getClassName());
    assertTrue(categories.isFinishing());
    // KEY reads as the default '-' afterwards, so the stored T1 is gone.
    assertEquals("-", ApiManager.instance.preferences.getString("KEY", "-"));
    // Skips the Categories list request to reach the logout post.
    server.takeRequest();
    RecordedRequest logout = server.takeRequest();
    assertEquals("/api/sso/logout kode=2125154", logout.getPath() + " " + logout.getBody().readUtf8());
  }
}
