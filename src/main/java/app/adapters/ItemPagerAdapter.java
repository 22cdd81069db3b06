package app.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.media.ui.MediaPageFragment;
import app.status.model.MediaEntry;

import java.util.ArrayList;

/**
 * The page count follows images.size() each time getCount() is called.
 */
public class ItemPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<MediaEntry> images;
    public Context context;

    public ItemPagerAdapter(Context context, FragmentManager fm, ArrayList<MediaEntry> images) {
        super(fm);
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Fragment getItem(int position) {

        // Every call builds a new MediaPageFragment from the whole list plus the position; no
        // fragment is cached here.
        return new MediaPageFragment(context, images, position);
    }
}
