/*
 * Base for the app's Robolectric tests. Each test instance clears the ApiManager, SsoApiClient and
 * LocalBroadcastManager singletons and starts its own MockWebServer. Before each test its /api/
 * URL is published in the kubuku.server property, and the server is shut down afterwards. Tests
 * queue replies with reply, send through the app, then use settle or waitFor to pump the main
 * looper until calls finish. Replies records what a listener received.
 */
package id.kubuku.kbk2125154;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.net.ApiManager;
import app.net.SsoApiClient;
import app.net.SyncListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs the app against a MockWebServer on this machine, the app's server setting pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
  /**
   * A new server per test, since JUnit builds a new instance for each test method.
   */
  public final MockWebServer server = new MockWebServer();

  /** Singletons outlive a test's application in Robolectric's sandbox: each test starts without them. */
  public AppTest() {
    ApiManager.instance = null;
    SsoApiClient.instance = null;
    try {
      // The static mInstance field is cleared through reflection, and any lookup failure aborts
      // construction with IllegalStateException.
      Field localBroadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
      localBroadcasts.setAccessible(true);
      localBroadcasts.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  @Before public void startServer() throws Exception {
    server.start();
    // The trailing /api/ makes paths such as books arrive as /api/books, as NetworkTest checks.
    System.setProperty("kubuku.server", server.url("/api/").toString());
  }

  @After public void stopServer() throws Exception {
    server.shutdown();
  }

  /** Queues a reply; single quotes stand for double ones. */
  public void reply(String json) {
    // Example: "{'code':200}" is sent as {"code":200}.
    server.enqueue(new MockResponse().setBody(json.replace('\'', '"')));
  }

  /** Runs the main looper until the condition holds, as replies arrive from OkHttp's threads. */
  public static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // At most 500 rounds of 10 ms, about five seconds, before the final assert fails.
    for (int tries = 0; tries < 500 && !condition.getAsBoolean(); tries++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // One more idle runs tasks posted just as the condition became true.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(condition.getAsBoolean());
  }

  /** Waits until every call has ended and what it posted to the main thread has run. */
  public static void settle() throws InterruptedException {
    // Zero running calls in ApiManager's OkHttp dispatcher means every response is back, and
    // waitFor's idling then runs the callbacks those calls posted. This needs ApiManager.instance
    // to exist already.
    waitFor(() -> ApiManager.instance.httpClient.dispatcher().runningCallsCount() == 0);
  }

  /** Records what reaches a listener. */
  public static final class Replies implements SyncListener {
    public final List<JSONObject> success = new ArrayList<>();
    public final List<JSONObject> error = new ArrayList<>();

    @Override public void onSuccess(JSONObject reply) {
      success.add(reply);
    }

    @Override public void onError(JSONObject reply) {
      error.add(reply);
    }
  }

  public static Intent waitForStarted(Activity activity) throws InterruptedException {
    // peek leaves the intent queued so the condition can be polled repeatedly, and
    // getNextStartedActivity then takes it.
    waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    return shadowOf(activity).getNextStartedActivity();
  }
}
