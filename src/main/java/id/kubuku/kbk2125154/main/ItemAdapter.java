/*
 * Binds each row of a shared list to a one-line text view, showing the value stored under key.
 */
package id.kubuku.kbk2125154.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows one value of each row as a line of text.
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
  /**
   * The caller's list itself, not a copy, so rows added to it appear once the adapter is notified.
   */
  public final ArrayList<HashMap<String, String>> items;
  public final String key;

  public ItemAdapter(ArrayList<HashMap<String, String>> items, String key) {
    this.items = items;
    this.key = key;
  }

  @Override public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    // simple_list_item_1 has a TextView as its root, which lets onBindViewHolder cast itemView
    // directly.
    return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
  }

  /**
   * A row without key yields null, which the TextView shows as empty text.
   */
  @Override public void onBindViewHolder(Holder holder, int position) {
    ((TextView) holder.itemView).setText(items.get(position).get(key));
  }

  @Override public int getItemCount() {
    return items.size();
  }

  public static final class Holder extends RecyclerView.ViewHolder {
    public Holder(View view) {
      super(view);
    }
  }
}
