/*
 * Long-press handler that turns on selection mode for StickerAdapter: the count label is filled,
 * the edit bar replaces the action bar with a slide-in animation, and all rows rebind.
 */
package app.cleaner.adapter;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

public class StickerLongClickListener implements View.OnLongClickListener {

    public final StickerAdapter adapter;

    public StickerLongClickListener(StickerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        TextView itemCountView = adapter.fragment.itemCountView;
        itemCountView.setText("Item selected : " + adapter.fragment.selectedItems.size());
        adapter.fragment.actionBar.setVisibility(View.GONE);
        adapter.fragment.editBar.setVisibility(View.VISIBLE);
        adapter.fragment.editBar.setAnimation(AnimationUtils.loadAnimation(adapter.fragment, android.R.anim.slide_in_left));
        adapter.fragment.selectionMode = true;
        // Rebinding after selectionMode is set makes each row show its check circle or empty
        // circle.
        adapter.notifyDataSetChanged();
        return true;
    }
}
