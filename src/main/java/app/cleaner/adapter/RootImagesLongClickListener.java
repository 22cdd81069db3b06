/*
 * Long-press handler for RootImagesAdapter rows that enters selection mode: it shows the selection
 * count, replaces the action bar with the sliding edit bar, and rebinds all rows.
 */
package app.cleaner.adapter;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

public class RootImagesLongClickListener implements View.OnLongClickListener {

    public final RootImagesAdapter adapter;

    public RootImagesLongClickListener(RootImagesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        TextView itemCountView = adapter.fragment.itemCountView;
        itemCountView.setText("Item selected : " + adapter.fragment.selectedItems.size());
        adapter.fragment.actionBar.setVisibility(View.GONE);
        adapter.fragment.editBar.setVisibility(View.VISIBLE);
        adapter.fragment.editBar.setAnimation(AnimationUtils.loadAnimation(adapter.fragment, android.R.anim.slide_in_left));
        // This is set before the refresh because onBindViewHolder reads selectionMode to decide
        // whether circles are shown.
        adapter.fragment.selectionMode = true;
        adapter.notifyDataSetChanged();
        return true;
    }
}
