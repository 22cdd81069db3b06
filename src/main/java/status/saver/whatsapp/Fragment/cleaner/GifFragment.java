/*
 * Screen that lists the files FileListTask returns for two animated-GIF folder paths in a
 * three-column grid and lets the user pick up to twenty of them to share or delete. onCreate
 * configures ads, looks up every view, wires the edit-bar icons and starts the load, and the load
 * listener then replaces items and builds the adapter. selectedItems and selectionMode are public
 * fields shared by toggleItemSelection, exitSelectionMode and onBackPressed, and the adapter and
 * delete listener are both handed this instance.
 */
package status.saver.whatsapp.Fragment.cleaner;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import app.cleaner.adapter.GifAdapter;
import app.status.model.SelectableItem;
import app.files.load.FileListTask;
import cleaner.selection.GifSelectionListener;
import cleaner.selection.MediaDeleteActivity;
import app.ads.InterstitialAdManager;
import app.ads.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import status.saver.whatsapp.R;

public class GifFragment extends MediaDeleteActivity {
    public GifAdapter adapter;
    public ArrayList<SelectableItem> items=new ArrayList<>(),selectedItems=new ArrayList<>();
    public RecyclerView recyclerView;
    public AdManagerAdView adView;
    public ImageView  closeIcon,shareIcon,deleteIcon;
    public boolean selectionMode;
    public TextView itemCountView,noDataView;
    public RelativeLayout actionBar,editBar;
    /**
     * Clears the selection and swaps the edit bar back to the normal action bar.
     * notifyDataSetChanged makes the adapter redraw every cell as unselected. It relies on adapter
     * already existing, and the load listener creates it only when at least one file was found.
     */
    public final void exitSelectionMode() {
        selectionMode = false;
        selectedItems.clear();
        adapter.notifyDataSetChanged();
        actionBar.setVisibility(View.VISIBLE);
        editBar.setVisibility(View.GONE);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_gif);

        // The request configuration is installed globally through MobileAds before the
        // interstitial and banner requests below, so both requests are made with it.
        List<String> testDeviceIds = Arrays.asList("24D93C299C763CD24658A2B6E08747FA");
        RequestConfiguration configuration = new RequestConfiguration(-1, -1, null, new ArrayList<>(testDeviceIds));
        MobileAds.setRequestConfiguration(configuration);
        InterstitialAdManager.getInstance().loadInterstitial(this);

        adView = findViewById(R.id.adManagerAdView);
        InterstitialAdManager.loadBannerAd(this, adView);
        // The back arrow goes through onBackPressed, so a tap while selecting only leaves
        // selection mode instead of closing the screen.
        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());
        closeIcon = findViewById(R.id.closeIV);
        deleteIcon = findViewById(R.id.deleteItemIV);
        shareIcon = findViewById(R.id.shareItemIV);
        editBar = findViewById(R.id.editBar);
        actionBar = findViewById(R.id.actionBar);
        itemCountView = findViewById(R.id.itemCountTV);
        noDataView=findViewById(R.id.noDataTV);
        // Every view lookup must finish before the load starts, because the listener reads
        // recyclerView and noDataView.
        recyclerView = findViewById(R.id.gifRV); // Initialize RecyclerView
        recyclerView.addItemDecoration(new SpacingItemDecoration(10));
        recyclerView.setHasFixedSize(true);

        // Three equal columns that scroll vertically, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Two folder paths are passed to the task, and execute() starts it. The result arrives
        // only through onFilesLoaded, so items stays the empty initial list until then.
        new FileListTask(this, "/storage/emulated/0/WhatsApp/Media/WhatsApp Animated Gifs/",
                "/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Animated Gifs/",
                new FileListTask.Listener() {
            @Override
            public void onFilesLoaded(ArrayList<SelectableItem> files) {
                // Replaces the field with the loaded list, and the adapter below is given that
                // same list object.
                items=files;

        // When the list is empty the grid is hidden and a message shown, and no adapter is
        // created.
        if (items.isEmpty()){
            recyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            adapter = new GifAdapter(GifFragment.this, items,true);
            recyclerView.setAdapter(adapter);
        }
            }
        }).execute();

        closeIcon.setOnClickListener(view -> exitSelectionMode());
        // The live selectedItems list is passed rather than a copy, so the delete acts on whatever
        // is selected when the icon is tapped.
        deleteIcon.setOnClickListener(view -> {
            confirmDelete(selectedItems, new GifSelectionListener(GifFragment.this));
        });
        shareIcon.setOnClickListener(view -> shareItems(selectedItems));
    }
    @SuppressLint("SetTextI18n")
    public void toggleItemSelection(int mode, SelectableItem item) {
        if(mode == 1) {
            // The cap is 20 items: with 19 selected the add goes through, making 20; with 20
            // selected, 20 > 19 shows the toast and nothing is added. No duplicate check is made
            // on add.
            if(selectedItems.size() > 19) {
                Toast.makeText(this,"Item select reach limit..",Toast.LENGTH_SHORT).show();
            } else {
                selectedItems.add(item);
            }
        } else {
            // ArrayList.remove(Object) drops only the first equal entry and leaves the list
            // unchanged if the item is absent.
            selectedItems.remove(item);
        }
        itemCountView.setText("Item selected : "+ selectedItems.size());
    }

    @Override
    public void onBackPressed() {
        if(selectionMode)
            exitSelectionMode();
        else
            finish();
    }
}
