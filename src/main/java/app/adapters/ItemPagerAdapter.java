package app.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;

import b.n.d.c0;
import b.n.d.h0;

import app.media.ui.MediaPageFragment;
import app.status.model.MediaEntry;

import java.util.ArrayList;

/**
 * The page count follows images.size() each time c() is called.
 */
public class ItemPagerAdapter extends h0 {
    public ArrayList<MediaEntry> images;
    public Context context;

    public ItemPagerAdapter(Context context, c0 fm, ArrayList<MediaEntry> images) {
        super(fm);
        this.images = images;
        this.context = context;
    }

    @Override
    public int c() {
        return images.size();
    }

    @Override
    public Fragment k(int position) {

        // Every call builds a new MediaPageFragment from the whole list plus the position; no
        // fragment is cached here.
        return new MediaPageFragment(context, images, position);
    }
}
