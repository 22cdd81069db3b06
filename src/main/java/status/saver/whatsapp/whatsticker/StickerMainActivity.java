/*
 * Lists the stored sticker packs in a vertical list and offers a row that starts creating a new
 * pack. onCreate sets the ad request configuration, starts interstitial and banner ad loading,
 * wires the back and add-pack clicks, and attaches an adapter to the shared packs list. onResume
 * then refills that same list from the database each time the screen comes back, so the adapter
 * built in onCreate always exists by then.
 */
package status.saver.whatsapp.whatsticker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import app.adapters.StickerPackAdapter;
import app.ads.InterstitialAdManager;
import app.ads.SpacingItemDecoration;
import sticker.pack.db.StickerPack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import status.saver.whatsapp.R;
import status.saver.whatsapp.utlity.MyApplication;

public class StickerMainActivity extends AppCompatActivity {
    public AdManagerAdView adView;
    public LinearLayout addPackLayout;
    /**
     * The same list instance is handed to the adapter, so it is refilled in place and never
     * replaced; otherwise the adapter would keep showing the old list.
     */
    public ArrayList<StickerPack> packs = new ArrayList<>();
    public RecyclerView packRecyclerView;
    public StickerPackAdapter packAdapter;
    public TextView hintText;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sticker_main);

        /// Set Test Device Add
        List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
        List<String> deviceIds = new ArrayList<>();
        deviceIds.clear();
        if (testDeviceIds != null) {
            deviceIds.addAll(testDeviceIds);
        }
        // The two -1 tags leave child-directed and under-age treatment unspecified, and null
        // leaves the maximum content rating unset; this runs before any ad request below.
        MobileAds.setRequestConfiguration(new RequestConfiguration(-1, -1, null, deviceIds));

        // Load Inigteristial Ads......
        InterstitialAdManager.getInstance().loadInterstitial(this);

        // Load Banner Ads ......
        adView = findViewById(R.id.adManagerAdView);
        InterstitialAdManager.loadBannerAd(this, adView);


        findViewById(R.id.back).setOnClickListener(view -> {
            onBackPressed();
        });


        addPackLayout = findViewById(R.id.addPackLL);
        packRecyclerView = findViewById(R.id.packRV);
        hintText = findViewById(R.id.hintTv);

        // The interstitial is requested before the next screen starts, and this screen is finished
        // so it does not stay on the back stack.
        addPackLayout.setOnClickListener(view -> {
            InterstitialAdManager.getInstance().showInterstitial(this, null);
            startActivity(new Intent(this, AddPackActivity.class));
            finish();
        });


        packRecyclerView.addItemDecoration(new SpacingItemDecoration(10));
        packRecyclerView.setHasFixedSize(true);
        packRecyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
        // The listener only holds a reference to this activity for the adapter to use.
        packAdapter = new StickerPackAdapter(this, packs, new PackListener(this));

        packRecyclerView.setAdapter(packAdapter);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResume() {
        super.onResume();

        // The query runs on every resume and on the calling thread, so packs added or deleted on
        // other screens show up on return.
        List<StickerPack> storedPacks = MyApplication.database.stickerPackDao().getAll();
        if (storedPacks != null) {
            // An empty result empties the list and shows the hint. A null result changes nothing
            // at all.
            if (!storedPacks.isEmpty()) {
                packs.clear();
                packs.addAll(storedPacks);
                // notify the adapter that the data set changed
                packAdapter.mObservable.notifyChanged();
                hintText.setVisibility(View.GONE);
            } else {
                packs.clear();
                packAdapter.mObservable.notifyChanged();
                hintText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Closes the screen without starting another one.
        finish();
    }

    /** Hands the list screen to StickerPackAdapter, which opens a tapped pack from it. */
    public static class PackListener implements StickerPackAdapter.StickerPackListener {
        public final StickerMainActivity activity;

        public PackListener(StickerMainActivity activity) {
            this.activity = activity;
        }
    }
}
