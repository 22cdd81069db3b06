package app.status.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public class SavedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SavedFragment fragment;
    public SavedSpanSizeLookup(SavedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // view type 0 takes one column, every other type spans the whole row
        if (fragment.savedAdapter.getItemViewType(position) == 0) {
            return 1;
        }
        return 2;
    }
}
