/*
 * RecyclerView decoration that adds vertical spacing above every item, plus extra spacing below
 * the last item so the list ends with a gap.
 */
package app.net;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

  public final int spacing;

  public SpacingItemDecoration(int spacing, int columnCount) {
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    // Requires an adapter to be attached; an empty adapter gives -1.
    int lastPosition = parent.getAdapter().getItemCount() - 1;
    // With 3 items and spacing 8, items 0 and 1 get 8 above, and item 2 gets 8 above and 8 below.
    if (position == lastPosition) {
      outRect.top = spacing;
      outRect.bottom = spacing;
    } else {
      outRect.top = spacing;
    }
  }

}
