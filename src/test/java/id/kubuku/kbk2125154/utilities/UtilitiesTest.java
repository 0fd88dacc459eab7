/*
 * Robolectric tests of the app's utility classes against the mock HTTP server inherited from
 * AppTest: the book downloaders, the encrypted-file WebView interceptor, the broadcasting request
 * helper, borrow sync, push handling and upload progress. Each test first fixes the server's
 * answer with a dispatcher or reply(), then drives the class under test and calls settle() before
 * checking anything. The checks read files, broadcasts, database rows, recorded requests and
 * notifications straight from the Robolectric application.
 */
package id.kubuku.kbk2125154.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.webkit.WebViewAssetLoader;

import app.net.ApiManager;
import app.net.EncryptedFileInterceptor;
import app.net.ProgressRequestBody;

import com.google.firebase.messaging.RemoteMessage;

import id.kubuku.kbk2125154.AppTest;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public final class UtilitiesTest extends AppTest {
  /**
   * The Robolectric application whose files dir, cache dir, broadcasts and system services the
   * tests inspect.
   */
  final Application app = RuntimeEnvironment.getApplication();

  @Test public void downloadersSaveTheStreamedBook() throws Exception {
    server.setDispatcher(new Dispatcher() {
      @Override public MockResponse dispatch(RecordedRequest request) {
        // Both kinds of request carry the book id. An /api/ call has it after the body's first 8
        // characters, and a file fetch has it after the 7-character /files/ prefix, so /files/13
        // gives 13.
        String id = request.getPath().startsWith("/api/") ? request.getBody().readUtf8().substring(8) : request.getPath().substring(7);
        // Book 15 reaches this step and gets HTTP 404; the others get the body KBA followed by
        // their id.
        if (request.getPath().startsWith("/files/")) {
          return new MockResponse().setResponseCode(id.equals("15") ? 404 : 200).setBody("KBA" + id);
        }
        // The API reply names the file URL for the id. Book 14 is refused here by code 404 inside
        // the JSON, while the HTTP status stays 200.
        return new MockResponse().setBody("{code:" + (id.equals("14") ? 404 : 200) + ",msg:ok,data:{stream:'" + server.url("/files/" + id) + "'}}");
      }
    });
    new KBADownloader(app, "11");
    new KBADownloader(app, "14");
    new BatchDownloader(app, List.of("12", "13", "15"));
    settle();
    settle();
    // Sorted because File.list() has no set order. Books 14 and 15 failed at different steps and
    // leave no file, while 12 and 13 from the batch are saved just like 11.
    assertEquals(List.of("11.kba", "12.kba", "13.kba"), List.of(app.getFilesDir().list()).stream().sorted().collect(Collectors.toList()));
    // The saved file holds the body exactly as served, here KBA13.
    assertEquals("KBA13", new String(Files.readAllBytes(new File(app.getFilesDir(), "13.kba").toPath())));
  }

  @Test public void interceptorServesDecryptedFilesInsideFilesDir() throws Exception {
    Cipher cipher = Cipher.getInstance("AES");
    // Same key derivation as LibraryServer.encrypt: the 20-byte SHA-1 digest is cut to 16 bytes,
    // giving an AES-128 key used with the provider's default AES mode.
    byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-1").digest("YOUR_FILE_ENCRYPTION_KEY".getBytes("UTF-8")), 16);
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
    Files.write(new File(app.getFilesDir(), "11.kba").toPath(), cipher.doFinal("Bab 1".getBytes("UTF-8")));
    // A file outside filesDir, used below to check that a ../ path cannot reach it.
    Files.write(new File(app.getCacheDir(), "secret").toPath(), new byte[] {1});
    // Requests for any other host match nothing in this loader; the last check expects null for
    // one.
    WebViewAssetLoader loader = new WebViewAssetLoader.Builder().setDomain("books.example")
        .addPathHandler("/assets/", new WebViewAssetLoader.AssetsPathHandler(app)).build();
    EncryptedFileInterceptor interceptor = new EncryptedFileInterceptor(loader, app);

    WebResourceResponse book = interceptor.shouldInterceptRequest(null, get("https://books.example/read?kbk=11.kba"));
    assertEquals(200, book.getStatusCode());
    // Content-Length is the decrypted length, 5 bytes for Bab 1, not the length of the padded
    // ciphertext.
    assertEquals("5", book.getResponseHeaders().get("Content-Length"));
    assertEquals("Bab 1", new String(book.getData().readAllBytes(), "UTF-8"));
    assertEquals(404, interceptor.shouldInterceptRequest(null, get("https://books.example/read?kbk=12.kba")).getStatusCode());
    // The name ../cache/secret would resolve to the cache file, yet it is answered 404 like a
    // missing book.
    assertEquals(404, interceptor.shouldInterceptRequest(null, get("https://books.example/read?kbk=../cache/secret")).getStatusCode());
    // Null tells the WebView to load the request itself.
    assertNull(interceptor.shouldInterceptRequest(null, get("https://elsewhere.example/assets/index.html")));
  }

  @Test public void requestUtilsBroadcastsTheReplyOnItsAction() throws Exception {
    List<String> seen = new ArrayList<>();
    // Only intents with action BOOKS reach this receiver, which records the status and result
    // extras of each one.
    LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        seen.add(intent.getStringExtra("status") + " " + intent.getStringExtra("result"));
      }
    }, new IntentFilter("BOOKS"));
    // The unquoted JSON comes back in result with quoted keys and strings, so the reply is parsed
    // and reserialised before it is broadcast.
    reply("{code:200,msg:a}");
    new RequestUtils(app, "BOOKS").request("books", Map.of());
    settle();
    reply("{code:500,msg:b}");
    // A code-500 reply to authRequest is broadcast with status auth_error rather than completed.
    new RequestUtils(app, "BOOKS").authRequest("books", Map.of());
    settle();
    reply("{code:200,msg:c}");
    // Action - has no receiver, so this reply must not appear in seen.
    new RequestUtils(app, "-").request("books", Map.of());
    settle();
    assertEquals(List.of("completed {\"code\":200,\"msg\":\"a\"}", "auth_error {\"code\":500,\"msg\":\"b\"}"), seen);
  }

  @Test public void syncDataSendsBorrowRowsAndClearsThem() throws Exception {
    SyncData syncData = new SyncData(app);
    SQLiteDatabase database = syncData.databaseHelper.getWritableDatabase();
    database.execSQL("INSERT INTO borrow VALUES (?, ?), (?, ?)", new Object[] {"11", "2026-12-01", "12", "2026-12-02"});
    // A reply that is not JSON leaves both rows in place.
    reply("<html>Error</html>");
    syncData.sync();
    settle();
    assertEquals(2, DatabaseUtils.queryNumEntries(syncData.databaseHelper.getReadableDatabase(), "borrow"));
    // A JSON reply, here even one with code 300, clears the table after sending.
    reply("{code:300,msg:ok}");
    syncData.sync();
    settle();
    assertEquals("[{\"id_buku\":\"11\",\"tanggal\":\"2026-12-01\"},{\"id_buku\":\"12\",\"tanggal\":\"2026-12-02\"}]",
        Uri.decode(server.takeRequest().getBody().readUtf8().substring(5)));
    assertEquals(0, DatabaseUtils.queryNumEntries(syncData.databaseHelper.getReadableDatabase(), "borrow"));
  }

  @Test public void pushTokensGoToTheServerAndMessagesBecomeNotifications() throws Exception {
    KubukuMessagingService service = Robolectric.setupService(KubukuMessagingService.class);
    reply("{code:200,msg:ok}");
    service.onNewToken("tok");
    settle();
    // The new token is posted as a single form field.
    assertEquals("token=tok", server.takeRequest().getBody().readUtf8());
    // The data payload's title becomes the notification's title, and the kubuku channel must allow
    // badges.
    service.onMessageReceived(new RemoteMessage.Builder("x").addData("title", "Buku baru").addData("body", "Baca sekarang").build());
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    assertEquals("Buku baru", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle());
    assertTrue(manager.getNotificationChannel("kubuku").canShowBadge());
  }

  @Test public void progressRequestBodyReportsBytesWritten() throws Exception {
    List<Long> written = new ArrayList<>();
    // Wraps a 20000-byte body. The listener receives the bytes written so far and the total
    // length, which must always be 20000.
    RequestBody body = new ProgressRequestBody(RequestBody.create(new byte[20000]), (bytes, length) -> {
      assertEquals(20000, length);
      written.add(bytes);
    });
    server.enqueue(new MockResponse());
    // Executing the call through the app's client writes the body, and writing is what drives the
    // listener.
    ApiManager.getInstance(app).httpClient.newCall(new Request.Builder().url(server.url("/upload")).post(body).build()).execute();
    // The last report covers the whole body, and more than one report means progress arrived in
    // steps rather than only at the end.
    assertEquals(20000, (long) written.get(written.size() - 1));
    assertTrue(written.size() > 1);
  }

  /**
   * Builds a minimal main-frame GET for url with no headers, so shouldInterceptRequest can be
   * called without a WebView.
   */
  static WebResourceRequest get(String url) {
    return new WebResourceRequest() {
      public Uri getUrl() { return Uri.parse(url); }
      public boolean isForMainFrame() { return true; }
      public boolean isRedirect() { return false; }
      public boolean hasGesture() { return false; }
      public String getMethod() { return "GET"; }
      public Map<String, String> getRequestHeaders() { return Map.of(); }
    };
  }
}
