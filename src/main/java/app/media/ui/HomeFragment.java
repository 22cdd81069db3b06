/*
 * Builds a three-page tab pager of image, video and saved-item fragments when the view is created,
 * and links the tab strip to it. On every page change it asks the interstitial manager to show an
 * ad. When the page selected is not the third one, it also finishes the saved fragment's action
 * mode. The fragment stores itself in a static field as the view is created, so other code can
 * reach the latest instance.
 */
package app.media.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapters.TabPagerAdapter;
import app.ads.InterstitialAdManager;
import app.status.ui.ImagesFragment;
import app.status.ui.SavedFragment;
import app.status.ui.VideosFragment;

import com.google.android.material.tabs.TabLayout;

import status.saver.whatsapp.R;

public class HomeFragment extends Fragment {
    /**
     * Holds the most recently created view's fragment; it is assigned in onCreateView before the
     * views are set up.
     */
    public static HomeFragment instance;
    public View rootView;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Page order follows the order of the adds: Images is 0, Videos is 1 and Saved is 2. The check
     * for index 2 in onPageSelected depends on this order, so reordering these blocks changes
     * which tab ends the action mode.
     */
    public final void setupAdapter(ViewPager pager) {
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getContext(), p());
        ImagesFragment imagesFragment = new ImagesFragment();
        tabPagerAdapter.fragments.add(imagesFragment);
        tabPagerAdapter.titles.add("Images");
        VideosFragment videosFragment = new VideosFragment();
        tabPagerAdapter.fragments.add(videosFragment);
        tabPagerAdapter.titles.add("Videos");
        SavedFragment savedFragment = new SavedFragment();
        tabPagerAdapter.fragments.add(savedFragment);
        tabPagerAdapter.titles.add("Saved");
        // The adapter is set here, before setupWithViewPager runs in setupViews, so the tab strip
        // can build its tabs from the adapter's titles.
        pager.setAdapter(tabPagerAdapter);
        pager.setCurrentItem(0);
    }

    public void setupViews(View view) {
        try {
            this.viewPager = view.findViewById(R.id.viewPager);
            this.tabLayout = view.findViewById(R.id.tabs);
            // With three pages and a limit of 2, every other page stays within reach of the
            // current one. All three fragments are kept alive instead of being recreated on each
            // tab switch.
            this.viewPager.setOffscreenPageLimit(2);
            setupAdapter(this.viewPager);
            this.tabLayout.setupWithViewPager(this.viewPager);
            this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float f, int i2) {
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }

                // On page change: show an interstitial and end the saved tab's action mode when leaving it
                @Override
                public void onPageSelected(int i) {
                    Log.e("onPageSelected/..", "" + 1);
                    InterstitialAdManager.getInstance().showInterstitial(HomeFragment.this.getActivity(), null);
                    // Index 2 is the Saved page, so leaving the Saved tab for either other tab
                    // closes any selection mode still open there.
                    if (i != 2) {
                        try {
                            // Both the static instance and its action mode may be null when Saved
                            // has not been created or nothing is selected.
                            if (!(SavedFragment.instance == null || SavedFragment.instance.actionMode == null)) {
                                SavedFragment.instance.actionMode.finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Any failure during setup is only printed, and onCreateView still returns the
            // inflated view, possibly with no adapter or listener attached.
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_home, container, false);
        instance = this;
        setupViews(this.rootView);
        return this.rootView;
    }
}
