/*
 * Long-press handler that switches the audio list's screen into selection mode: the action bar is
 * hidden, the edit bar slides in from the left, selectionMode is set and every row is redrawn.
 */
package app.cleaner.adapter;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

public class AudioLongClickListener implements View.OnLongClickListener {

    public final AudioAdapter adapter;

    public AudioLongClickListener(AudioAdapter audioAdapter) {
        this.adapter = audioAdapter;
    }

    @Override
    public boolean onLongClick(View v) {
        TextView itemCountView = adapter.fragment.itemCountView;
        // The pressed row itself is not selected, so the label shows the size selectedItems
        // already has.
        itemCountView.setText("Item selected : " + adapter.fragment.selectedItems.size());
        adapter.fragment.actionBar.setVisibility(View.GONE);
        adapter.fragment.editBar.setVisibility(View.VISIBLE);
        adapter.fragment.editBar.setAnimation(AnimationUtils.loadAnimation(adapter.fragment, android.R.anim.slide_in_left));
        adapter.fragment.selectionMode = true;
        adapter.notifyDataSetChanged();
        return true;
    }
}
