/*
 * Gives every RecyclerView item left spacing, so a horizontal row gets equal gaps between items
 * and at both ends once the last item adds its right edge.
 */
package app.net;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public ItemSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            outRect.left = spacing;
        } else {
            // the last item also gets spacing on its right edge
            outRect.right = spacing;
            outRect.left = spacing;
        }
    }
}
