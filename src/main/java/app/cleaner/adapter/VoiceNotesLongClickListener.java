/*
 * Puts the voice-note list into selection mode on a long press, hiding the action bar, sliding in
 * the edit bar with the selection count and rebinding rows.
 */
package app.cleaner.adapter;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

public class VoiceNotesLongClickListener implements View.OnLongClickListener {

    public final VoiceNotesAdapter adapter;

    public VoiceNotesLongClickListener(VoiceNotesAdapter adapter) {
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
        adapter.notifyDataSetChanged();
        // Returning true consumes the press, so the row's click listener does not also run
        // onItemClick.
        return true;
    }
}
