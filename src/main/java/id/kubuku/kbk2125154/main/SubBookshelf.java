/*
 * Lists one category's books in a three-column grid, with titles from each row's judul, loaded by
 * a books request for the id passed from Categories.
 */
package id.kubuku.kbk2125154.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.net.GridSpacingItemDecoration;
import app.ui.listeners.SubBookshelfResponseListener;

import id.kubuku.kbk2125154.R;

import java.util.HashMap;

/**
 * The books of one category, in a grid.
 */
public final class SubBookshelf extends ListScreen {
  public View emptyView;
  public TextView emptyText;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setUp(R.layout.sub_bookshelf, "judul");
    // emptyView and emptyText hold the same view.
    emptyView = emptyText = findViewById(R.id.emptyText);
    contentView.setLayoutManager(new GridLayoutManager(this, 3));
    contentView.addItemDecoration(new GridSpacingItemDecoration(3, 16, true));
    HashMap<String, String> params = new HashMap<>();
    params.put("id_kategori", getIntent().getStringExtra("id_kategori"));
    // The reply goes to SubBookshelfResponseListener, which receives this screen.
    apiManager.request("books", params, null, new SubBookshelfResponseListener(this));
  }
}
