/*
 * Enters selection mode when a RootVideoAdapter row is long-pressed, swapping the action bar for
 * the edit bar and redrawing the grid.
 */
package app.cleaner.adapter;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

public class RootVideoLongClickListener implements View.OnLongClickListener {

    public final RootVideoAdapter adapter;

    public RootVideoLongClickListener(RootVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        TextView itemCountView = adapter.fragment.itemCountView;
        // Nothing is selected by the press itself, so the label repeats the existing size of
        // selectedItems.
        itemCountView.setText("Item selected : " + adapter.fragment.selectedItems.size());
        adapter.fragment.actionBar.setVisibility(View.GONE);
        adapter.fragment.editBar.setVisibility(View.VISIBLE);
        adapter.fragment.editBar.setAnimation(AnimationUtils.loadAnimation(adapter.fragment, android.R.anim.slide_in_left));
        adapter.fragment.selectionMode = true;
        adapter.notifyDataSetChanged();
        // Returning true marks the long press as handled.
        return true;
    }
}
