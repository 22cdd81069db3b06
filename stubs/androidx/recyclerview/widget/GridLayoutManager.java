// Stand-in for androidx.recyclerview.widget.GridLayoutManager: spanCount columns (rows if horizontal); the lookup gives each item its spans.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public final int spans;
    public SpanSizeLookup mSpanSizeLookup = new SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    };

    public GridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, VERTICAL, false);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(orientation, reverseLayout);
        // A span count below 1 is raised to 1, whereas GridLayoutManager throws
        // IllegalArgumentException.
        spans = Math.max(1, spanCount);
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        mSpanSizeLookup = lookup;
    }

    @Override
    public int spanCount() {
        return spans;
    }

    @Override
    public int spanSize(int position) {
        return mSpanSizeLookup.getSpanSize(position);
    }

    /** Stand-in for GridLayoutManager.SpanSizeLookup. */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
