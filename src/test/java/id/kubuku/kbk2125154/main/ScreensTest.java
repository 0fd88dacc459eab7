/*
 * Exercises the list screens, SignUp and several app.net helpers under Robolectric. open() queues
 * one reply, launches a screen with id_kategori 1 and waits for its load. Tests then check which
 * of the content, empty, error or loading views shows and what text it carries. Each test that
 * sends a code 500 reply expects exactly one BROADCAST_LOGOUT, recorded by a receiver registered
 * for each instance. Item decorations are measured on a laid-out grid, and
 * RoundedCornersTransformation is checked pixel by pixel with native graphics.
 */
package id.kubuku.kbk2125154.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.GridSpacingItemDecoration;
import app.net.ItemSpacingDecoration;
import app.net.RoundedCornersTransformation;
import app.net.SpacingItemDecoration;

import id.kubuku.kbk2125154.AppTest;
import id.kubuku.kbk2125154.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

public final class ScreensTest extends AppTest {
  /**
   * Collects logout broadcasts for this test instance.
   */
  final List<String> logouts = new ArrayList<>();

  {
    // Instance initializers run after AppTest's constructor, so the receiver is registered after
    // that constructor has cleared the LocalBroadcastManager singleton.
    LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        logouts.add(intent.getAction());
      }
    }, new IntentFilter("BROADCAST_LOGOUT"));
  }

  <T extends ListScreen> T open(Class<T> screen, String json) throws Exception {
    reply(json);
    // Every list screen gets id_kategori 1, which SubBookshelf posts as its request body.
    T activity = Robolectric.buildActivity(screen, new Intent().putExtra("id_kategori", "1")).setup().get();
    settle();
    return activity;
  }

  @Test public void categoriesPickerOpensTheShelf() throws Exception {
    Categories categories = Robolectric.buildActivity(Categories.class).setup().get();
    categories.findViewById(R.id.header).performClick();
    // Before the categories reply arrives, the header click shows no dialog.
    assertNull(ShadowDialog.getLatestDialog());
    // The reply is queued after setup; MockWebServer's default queue holds the pending request
    // until a reply is enqueued.
    reply("{code:200,msg:ok,total:2,data:[{id_kategori:2,nama:Sejarah},{id_kategori:1,nama:Novel}]}");
    waitFor(() -> categories.dialog != null);
    // The names come back in a different order from the reply's.
    assertEquals("[Novel, Sejarah]", categories.categoryList.stream().map(row -> row.get("nama")).toList().toString());
    categories.findViewById(R.id.header).performClick();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // Row 1 is Sejarah, whose id_kategori 2 travels to SubBookshelf.
    shadowOf(dialog.getListView()).performItemClick(1);
    Intent shelf = shadowOf(categories).getNextStartedActivity();
    assertEquals(SubBookshelf.class.getName() + " 2", shelf.getComponent().getClassName() + " " + shelf.getStringExtra("id_kategori"));
  }

  @Test public void subBookshelfShowsItsRowsInAGrid() throws Exception {
    SubBookshelf shelf = open(SubBookshelf.class, "{code:200,msg:ok,total:4,show:4,data:[{judul:A},{judul:B},{judul:C},{judul:D}]}");
    assertEquals("id_kategori=1", server.takeRequest().getBody().readUtf8());
    assertEquals(View.VISIBLE, shelf.contentView.getVisibility());
    assertEquals(3, ((GridLayoutManager) shelf.contentView.getLayoutManager()).getSpanCount());
    assertEquals(4, shelf.contentView.getAdapter().getItemCount());

    RecyclerView list = shelf.contentView;
    // Measuring and laying out at 480 by 800 creates the child views the decorations are asked
    // about.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);
    StringBuilder offsets = new StringBuilder();
    RecyclerView.ItemDecoration[] decorations = {new GridSpacingItemDecoration(3, 16, true), new GridSpacingItemDecoration(3, 16, false),
        new SpacingItemDecoration(16, 1), new ItemSpacingDecoration(16)};
    for (RecyclerView.ItemDecoration decoration : decorations) {
      for (int index = 0; index < list.getChildCount(); index++) {
        Rect rect = new Rect();
        decoration.getItemOffsets(rect, list.getChildAt(index), list, new RecyclerView.State());
        // toShortString gives [left,top][right,bottom], so each line holds the insets of four
        // children.
        offsets.append(rect.toShortString());
      }
      offsets.append('\n');
    }
    // First line, edges included: a child in column c gets left 16 - c*16/3 and right (c+1)*16/3
    // in integer arithmetic. For example, column 1 gives 16 - 5 = 11 and 32/3 = 10, and top is 16
    // only in the first row. Second line, edges excluded: left is c*16/3 and right 16 -
    // (c+1)*16/3, with top 16 from the second row on. In the last line every child gets left 16,
    // and the last child gets right 16 as well.
    assertEquals("[16,16][5,16][11,16][10,16][6,16][16,16][16,0][5,16]\n"
        + "[0,0][11,0][5,0][6,0][10,0][0,0][0,16][11,0]\n"
        + "[0,16][0,0][0,16][0,0][0,16][0,0][0,16][0,16]\n"
        + "[16,0][0,0][16,0][0,0][16,0][0,0][16,0][16,0]\n", offsets.toString());
  }

  @Test public void subBookshelfRepliesChooseTheView() throws Exception {
    // An empty data array shows the empty view with the empty_shelf string.
    SubBookshelf empty = open(SubBookshelf.class, "{code:200,msg:ok,total:0,show:0,data:[]}");
    assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
    assertEquals(empty.getString(R.string.empty_shelf), empty.emptyText.getText().toString());
    SubBookshelf failed = open(SubBookshelf.class, "{code:404,msg:'Rak tidak ada'}");
    assertEquals(View.VISIBLE, failed.errorView.getVisibility());
    assertEquals("Rak tidak ada", failed.errorText.getText().toString());
    // show 0 prevails over total 3 and the one data row: the content view shows, but no item is
    // added.
    SubBookshelf unchanged = open(SubBookshelf.class, "{code:200,msg:ok,total:3,show:0,data:[{judul:A}]}");
    assertEquals(View.VISIBLE, unchanged.contentView.getVisibility());
    assertTrue(unchanged.items.isEmpty());
    // A body that is not JSON lands on the error view.
    assertEquals(View.VISIBLE, open(SubBookshelf.class, "<html>Error</html>").errorView.getVisibility());
    // Of the five opens, only this code 500 reply raised a logout.
    open(SubBookshelf.class, "{code:500,msg:expired}");
    assertEquals(List.of("BROADCAST_LOGOUT"), logouts);
  }

  @Test public void userQuotesListErrorAndLogout() throws Exception {
    UserQuotes quotes = open(UserQuotes.class, "{code:200,msg:ok,count:2,total:2,data:[{quote:A},{quote:B}]}");
    assertEquals(2, quotes.adapter.getItemCount());
    // The loading view is hidden once the list arrives.
    assertEquals(View.GONE, quotes.loadingView.getVisibility());
    UserQuotes failed = open(UserQuotes.class, "{code:403,msg:'Tidak boleh'}");
    // An error here keeps contentView visible and also shows errorView; isShown needs every
    // ancestor to be visible too.
    assertEquals(View.VISIBLE, failed.contentView.getVisibility());
    assertEquals("Tidak boleh", failed.errorText.getText().toString());
    assertTrue(failed.errorView.isShown());
    UserQuotes expired = open(UserQuotes.class, "{code:500,msg:expired}");
    // Code 500 shows a Material Snackbar with the error_authentication text, as well as the logout
    // broadcast.
    TextView snackbar = expired.findViewById(com.google.android.material.R.id.snackbar_text);
    assertEquals(expired.getString(R.string.error_authentication), snackbar.getText().toString());
    assertEquals(List.of("BROADCAST_LOGOUT"), logouts);
  }

  @Test public void signUpOptionAndSubmit() throws Exception {
    SignUp signUp = Robolectric.buildActivity(SignUp.class).setup().get();
    CheckBox box = signUp.findViewById(R.id.optionBox);
    box.setChecked(true);
    // Checking the box selects L and colors the label primary_dark_color; unchecking it turns the
    // label darkGray.
    assertEquals("L", signUp.selectedOption);
    assertEquals(ContextCompat.getColor(signUp, R.color.primary_dark_color), signUp.optionLabel.getCurrentTextColor());
    box.setChecked(false);
    assertEquals(ContextCompat.getColor(signUp, R.color.darkGray), signUp.optionLabel.getCurrentTextColor());
    ((TextView) signUp.findViewById(R.id.emailField)).setText("a@b.id");
    reply("{code:400,msg:'Kolom nama wajib diisi'}");
    // Only the email is filled in, and the server's 400 message is shown in messageText.
    signUp.findViewById(R.id.submitButton).performClick();
    settle();
    assertEquals("Kolom nama wajib diisi", signUp.messageText.getText().toString());
    RecordedRequest request = server.takeRequest();
    assertEquals("/api/register", request.getPath());
    // Registration sends no USERNAME header at all, whereas request() sends '-' when nothing is
    // stored.
    assertNull(request.getHeader("USERNAME"));
    assertTrue(request.getBody().readUtf8().contains("jenis_kelamin=L"));
  }

  /**
   * Native graphics mode makes the bitmap hold real pixels, so getPixel reads drawn values.
   */
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  @Test public void roundedCornersAreClear() {
    Bitmap source = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    source.eraseColor(Color.RED);
    // With arguments 10 and 0, the corner pixel turns transparent while the centre stays red and
    // the size stays 40 by 30.
    Bitmap rounded = new RoundedCornersTransformation(10, 0).transform(source);
    assertEquals("40x30", rounded.getWidth() + "x" + rounded.getHeight());
    assertEquals(Color.TRANSPARENT, rounded.getPixel(0, 0));
    assertEquals(Color.RED, rounded.getPixel(20, 15));
    // The transformation recycles its input and hands back a separate bitmap.
    assertTrue(source.isRecycled());
    assertFalse(rounded.isRecycled());
  }
}
