/*
 * Long-press handler for the GIF list: it shows the selected count, replaces the action bar with
 * the edit bar sliding in from the left, turns on the fragment's selectionMode and redraws all
 * rows.
 */
package app.cleaner.adapter;

import android.view.View;
import android.view.animation.AnimationUtils;

import status.saver.whatsapp.Fragment.cleaner.GifFragment;

public class GifLongClickListener implements View.OnLongClickListener {
    public final GifAdapter adapter;

    public GifLongClickListener(GifAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        GifFragment fragment = adapter.fragment;
        fragment.itemCountView.setText("Item selected : " + fragment.selectedItems.size());
        fragment.actionBar.setVisibility(View.GONE);
        fragment.editBar.setVisibility(View.VISIBLE);
        fragment.editBar.setAnimation(AnimationUtils.loadAnimation(fragment, android.R.anim.slide_in_left));
        adapter.fragment.selectionMode = true;
        adapter.notifyDataSetChanged();
        // Returning true consumes the long press so the row's click listener does not also fire.
        return true;
    }
}
