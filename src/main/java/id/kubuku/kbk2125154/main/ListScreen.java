/*
 * Base for list screens: setUp inflates the layout, looks up the loading, content and error views,
 * and attaches an ItemAdapter over items that shows the given key.
 */
package id.kubuku.kbk2125154.main;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.net.ApiManager;

import id.kubuku.kbk2125154.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A screen that loads one list from the server: the views and rows its response listener fills.
 */
public abstract class ListScreen extends AppCompatActivity {
  public final ArrayList<HashMap<String, String>> items = new ArrayList<>();
  public Context context;
  public ApiManager apiManager;
  public ItemAdapter adapter;
  public View loadingView;
  public RecyclerView contentView;
  public View errorView;
  public TextView errorText;

  /**
   * Must run in the subclass's onCreate before any field is used; the layout must contain
   * loadingView, contentView as a RecyclerView, and errorText.
   */
  protected void setUp(int layout, String key) {
    setContentView(layout);
    context = this;
    apiManager = ApiManager.getInstance(this);
    loadingView = findViewById(R.id.loadingView);
    contentView = findViewById(R.id.contentView);
    // errorView and errorText end up holding the same view.
    errorView = errorText = findViewById(R.id.errorText);
    adapter = new ItemAdapter(items, key);
    contentView.setAdapter(adapter);
  }
}
