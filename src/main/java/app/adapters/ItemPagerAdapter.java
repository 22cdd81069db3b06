/*
 * Pages through a list of MediaEntry items with one MediaPageFragment per index; each fragment
 * gets the whole list plus its own position.
 */
package app.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.media.ui.MediaPageFragment;
import app.status.model.MediaEntry;

import java.util.ArrayList;

/**
 * The page count follows items.size() each time getCount() is called.
 */
public class ItemPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<MediaEntry> items;
    public Context context;

    public ItemPagerAdapter(Context context, FragmentManager fm, ArrayList<MediaEntry> items) {
        super(fm);
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls this only when no fragment is cached for the position;
        // otherwise it reuses the existing one.
        return new MediaPageFragment(context, items, position);
    }
}
