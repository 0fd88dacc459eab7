/*
 * Walks the sign-in flow end to end against LibraryServer. Login opens the sign-in page, and the
 * page's redirect is fed back to Login as a VIEW intent. The Categories screen is then built from
 * the intent Login started, and the category picker's entries are printed.
 */
package id.kubuku.kbk2125154;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

import id.kubuku.kbk2125154.main.Categories;
import id.kubuku.kbk2125154.main.Login;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.LibraryServer;

/**
 * The README's start command (not part of the test run): starts the server stand-in, points the
 * app at it, launches Login and prints what the screens show; it plays the browser's part only.
 */
@RunWith(RobolectricTestRunner.class)
public final class StartApp {
  @Test public void start() throws Exception {
    LibraryServer library = new LibraryServer();
    // The setting is made before Login is built, so Login's first calls reach LibraryServer.
    System.setProperty("kubuku.server", library.url());
    Login login = Robolectric.buildActivity(Login.class).setup().get();
    Uri tab = AppTest.waitForStarted(login).getData();
    System.out.println("Login opened a Custom Tab: " + tab);
    // Redirects are not followed, so the Location header of the sign-in page's reply can be read
    // instead of fetched.
    String redirect = new OkHttpClient.Builder().followRedirects(false).build()
        .newCall(new Request.Builder().url(tab.toString()).build()).execute().header("Location");
    System.out.println("The sign-in page sends the browser back to: " + redirect);
    // Opening Login with the redirect URI as a VIEW intent replays what the browser would do.
    Login back = Robolectric.buildActivity(Login.class, new Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).setup().get();
    Intent next = AppTest.waitForStarted(back);
    System.out.println("Login signed in and opened " + next.getComponent().getShortClassName());
    Categories categories = Robolectric.buildActivity(Categories.class, next).setup().get();
    // The picker dialog exists only after the categories reply is in, as ScreensTest shows with an
    // early click.
    AppTest.waitFor(() -> categories.dialog != null);
    categories.findViewById(R.id.header).performClick();
    ListAdapter items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
    System.out.println("Categories: tapping \"" + categories.getString(R.string.pick_category) + "\" lists:");
    for (int index = 0; index < items.getCount(); index++) {
      System.out.println("  " + items.getItem(index));
    }
    // Stops the server behind LibraryServer once the walk is done.
    library.server.shutdown();
  }
}
