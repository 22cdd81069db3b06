/*
 * Long-press handler that puts a DocumentFragment into selection mode: it shows the selected
 * count, swaps the action bar for the slide-in edit bar, sets selectionMode and redraws every row.
 */
package app.cleaner.adapter;

import android.view.View;
import android.view.animation.AnimationUtils;

import status.saver.whatsapp.Fragment.cleaner.DocumentFragment;

public class DocumentLongClickListener implements View.OnLongClickListener {
    public final DocumentAdapter adapter;

    public DocumentLongClickListener(DocumentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        DocumentFragment fragment = adapter.fragment;
        fragment.itemCountView.setText("Item selected : " + fragment.selectedItems.size());
        fragment.actionBar.setVisibility(View.GONE);
        fragment.editBar.setVisibility(View.VISIBLE);
        fragment.editBar.setAnimation(AnimationUtils.loadAnimation(fragment, android.R.anim.slide_in_left));
        // Set before notifyDataSetChanged so the rebound rows show their check or uncheck icons.
        adapter.fragment.selectionMode = true;
        adapter.notifyDataSetChanged();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
