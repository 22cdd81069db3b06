/*
 * Serves pre-built fragments and their tab titles from two parallel lists to a
 * FragmentPagerAdapter.
 */
package app.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * fragments and titles must be kept the same length and index-aligned, since
     * getPageTitle(position) reads titles by the same index.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();




    /**
     * The context is ignored and the manager only goes to the superclass, so pages must be added
     * to both lists after construction and before the pager first calls getCount.
     */
    public TabPagerAdapter(Context applicationContext, FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }
    @Override
    public int getCount() {
        // The count follows fragments alone; if titles is shorter, getPageTitle throws
        // IndexOutOfBoundsException.
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The same stored Fragment instance is returned for a position every time this is called.
        return fragments.get(position);
    }

}
