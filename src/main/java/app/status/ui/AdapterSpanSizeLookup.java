package app.status.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters.StatusAdapter;

/**
 * Uses the adapter passed in and does not keep the owner. Span sizes assume two columns, where
 * 2 fills a row.
 */
public class AdapterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final StatusAdapter adapter;

    public AdapterSpanSizeLookup(Object owner, StatusAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        // view type 0 takes one column, every other type spans the whole row
        if (adapter.getItemViewType(position) == 0) {
            return 1;
        }
        return 2;
    }
}
