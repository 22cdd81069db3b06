/*
 * Keeps the sticker list in step with deletions: onDone, called by MediaDeleteActivity, strips the
 * fragment's selected items out of the adapter's items, redraws the list and empties the
 * selection.
 */
package cleaner.selection;

import app.cleaner.adapter.StickerAdapter;
import app.status.model.SelectableItem;

import status.saver.whatsapp.Fragment.cleaner.StickerFragment;

public class StickerSelectionListener implements MediaDeleteActivity.DeleteCallback{
    public final StickerFragment fragment;

    public StickerSelectionListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        StickerAdapter adapter = fragment.adapter;
        // Drop the deleted items from the adapter's list
        for (SelectableItem item : fragment.selectedItems) {
            // Selected items that are not present in the adapter's items are passed over.
            if (adapter.items.contains(item)) {
                adapter.items.remove(item);
            }
        }
        adapter.notifyDataSetChanged();
        fragment.selectedItems.clear();
        fragment.itemCountView.setText("Item selected : "+fragment.selectedItems.size());
    }
}
