/*
 * Gives every RecyclerView item the same inset on all four sides, so neighboring items end up
 * twice the spacing apart and items next to the list edge once.
 */
package app.ads;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {


    public int spacing;

    public SpacingItemDecoration(int spacing) {

        this.spacing = spacing;

    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        outRect.set(0, 0, 0, 0);

        outRect.set(spacing, spacing, spacing, spacing);


    }


}
