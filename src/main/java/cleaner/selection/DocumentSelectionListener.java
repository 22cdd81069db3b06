/*
 * Runs once a document delete completes, when MediaDeleteActivity calls onDone: every item in the
 * fragment's selection is taken out of the adapter's items, then the whole list redraws and the
 * selection is emptied.
 */
package cleaner.selection;

import app.cleaner.adapter.DocumentAdapter;
import app.status.model.SelectableItem;

import status.saver.whatsapp.Fragment.cleaner.DocumentFragment;

public class DocumentSelectionListener implements MediaDeleteActivity.DeleteCallback{
    public final DocumentFragment fragment;

    public DocumentSelectionListener(DocumentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        DocumentAdapter adapter = fragment.adapter;
        // Drop the deleted items from the adapter's list
        for (SelectableItem item : fragment.selectedItems) {
            if (adapter.items.contains(item)) {
                adapter.items.remove(item);
            }
        }
        adapter.notifyDataSetChanged();
        // The selection is cleared before the count is written, so the label shows "Item selected
        // : 0".
        fragment.selectedItems.clear();
        fragment.itemCountView.setText("Item selected : "+fragment.selectedItems.size());
    }
}
