/*
 * Drawer screen that hosts HomeFragment in R.id.frame and lets the drawer choose which messenger's
 * statuses are listed. onCreate resets AdUtils.sliderOpenCount, sets the global ad request
 * configuration and starts loading an interstitial, all outside the try block. Because of that,
 * those ad calls still run if the view setup inside the try fails. Each drawer choice writes
 * AdUtils.selectedMessenger and then pushes a fresh HomeFragment. Back closes an open drawer first
 * and otherwise finishes.
 */
package status.saver.whatsapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.navigation.NavigationView;

import app.adapters.CountListener;
import app.ads.InterstitialAdManager;
import app.media.ui.HomeFragment;
import app.ads.AdUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import status.saver.whatsapp.R;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, CountListener {


    public NavigationView navigationView;
    public Toolbar toolbar;
    public AdManagerAdView adManagerAdView;

    /**
     * Builds the BackStackRecord by hand instead of calling beginTransaction(). Every call adds
     * one more back stack entry, and this activity's back handling finishes without popping any of
     * them.
     */
    public void showFragment(Fragment fragment) {
        try {
            // Replace the content frame and add the transaction to the back stack
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = new BackStackRecord(fragmentManager);
            transaction.doAddOp(R.id.frame, fragment, null, 2);
            // Adding to the back stack is allowed only when transaction.mAllowAddToBackStack is true.
            // Otherwise this throws, the catch below logs it, and the fragment is not shown.
            if (!transaction.mAllowAddToBackStack) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.mAddToBackStack = true;
            transaction.mName = null;
            // commit() schedules the transaction instead of running it at once. Committing after
            // the state is saved throws; the catch logs it and the fragment is not shown.
            transaction.commit();
        }catch (Exception e){e.printStackTrace();}

    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_main);


        // Resets the counter that SelectdFileSlider sets to 1 when it opens and back to 0 when it
        // closes.
        AdUtils.sliderOpenCount = 0;
        // Register the test device for ad requests
        List<String> testDeviceIds = Arrays.asList("24D93C299C763CD24658A2B6E08747FA");
        List<String> deviceIds = new ArrayList<>();
        deviceIds.clear();
        if (testDeviceIds != null) {
            deviceIds.addAll(testDeviceIds);
        }
        // setRequestConfiguration replaces the process-wide configuration, so this test device
        // list applies to every later ad request, not only those from this screen.
        MobileAds.setRequestConfiguration(new RequestConfiguration(-1, -1, null, deviceIds));
        // Starts loading an interstitial before any view is set up.
        InterstitialAdManager.getInstance().loadInterstitial(MainActivity.this);

        try {


            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("WhatsApp Statuses");

            setSupportActionBar(toolbar);

            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawer, toolbar, R.string.navigation_drawer_open,
                    R.string.navigation_drawer_close);
            // The toggle is added straight into the drawer's listener list, creating the list if
            // it is absent, so the toggle receives open and close events.
            if (drawer.mListeners == null) {
                drawer.mListeners = new ArrayList<>();
            }
            drawer.mListeners.add(toggle);

            // syncState makes the toolbar icon match the drawer's current open or closed state.
            toggle.syncState();

            navigationView = findViewById(R.id.nav_view);
            // A null tint list keeps the menu icons in their own colours.
            navigationView.setItemIconTintList(null);
            navigationView.setNavigationItemSelectedListener(this);

            showFragment(new HomeFragment());


            adManagerAdView = findViewById(R.id.adManagerAdView);
            // Runs last inside the try, so any earlier failure in view setup skips the banner.
            InterstitialAdManager.loadBannerAd(this, adManagerAdView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // A first back only shuts an open drawer; a back with the drawer shut finishes the
        // activity.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            return;
        }
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // R.id.home is an app menu id, not android.R.id.home. Every item returns true, so no item
        // falls through to super.
        if (id == R.id.home) {
            finish();

            return true;
        }


        return true;
    }

    /**
     * A drawer item picks the messenger variant; the tabs are rebuilt for its folders.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Ids other than these three keep the previous selectedMessenger but still close the
        // drawer and push a new HomeFragment.
        int id = item.getItemId();
        if (id == R.id.nav_whatsapp) {
            AdUtils.selectedMessenger = 1;
        } else if (id == R.id.nav_gb_whatsapp) {
            AdUtils.selectedMessenger = 2;
        } else if (id == R.id.nav_business) {
            AdUtils.selectedMessenger = 3;
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
        showFragment(new HomeFragment());
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCountUpdated(String count, Context context) {
    }
}
