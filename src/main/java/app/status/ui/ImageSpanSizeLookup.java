package app.status.ui;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Reads fragment.adapter on every call, so it follows whichever adapter loadImages created last.
 */
public class ImageSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ImagesFragment fragment;

    public ImageSpanSizeLookup(ImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // view type 0 takes one column, every other type spans the whole row
        if (fragment.adapter.getItemViewType(position) == 0) {
            return 1;
        }
        return 2;
    }
}
