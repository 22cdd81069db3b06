/*
 * Screen that lists sticker files found by FileListTask under two folder paths in a three-column
 * grid and supports selecting up to twenty for sharing or deletion. onCreate configures ads, finds
 * the views and attaches the close, delete and share handlers before starting the load. The load
 * callback then swaps in the file list and creates a StickerAdapter that receives this instance.
 * selectedItems and selectionMode are public and are shared by toggleItemSelection,
 * exitSelectionMode, the icon handlers and onBackPressed.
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

import app.cleaner.adapter.StickerAdapter;
import app.status.model.SelectableItem;
import app.files.load.FileListTask;
import cleaner.selection.MediaDeleteActivity;
import cleaner.selection.StickerSelectionListener;
import app.ads.InterstitialAdManager;
import app.ads.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import status.saver.whatsapp.R;

public class StickerFragment extends MediaDeleteActivity {
    public StickerAdapter adapter;
    public ArrayList<SelectableItem>items=new ArrayList<>(),selectedItems=new ArrayList<>();
    public RecyclerView recyclerView;
    public AdManagerAdView adView;
    public ImageView  closeIcon,shareIcon,deleteIcon;
    public boolean selectionMode;
    public TextView itemCountView,noDataView;
    public RelativeLayout actionBar,editBar;
    /**
     * Restores the non-selecting state: it empties the selection, asks the adapter to redraw all
     * cells, and brings back actionBar over editBar. The listener creates adapter only when the
     * load returned at least one file, and this method needs it.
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
        // Reuses the GIF screen layout, so the list view is found by the gifRV id.
        setContentView(R.layout.fragment_gif);

        // The configuration is set globally before the interstitial and banner below are
        // requested, so both use it.
        List<String> testDeviceIds = Arrays.asList("24D93C299C763CD24658A2B6E08747FA");
        RequestConfiguration configuration = new RequestConfiguration(-1, -1, null, new ArrayList<>(testDeviceIds));
        MobileAds.setRequestConfiguration(configuration);
        InterstitialAdManager.getInstance().loadInterstitial(this);
        adView = findViewById(R.id.adManagerAdView);
        InterstitialAdManager.loadBannerAd(this, adView);
        // Back arrow taps take the same path as the system back key.
        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());
        closeIcon = findViewById(R.id.closeIV);
        deleteIcon = findViewById(R.id.deleteItemIV);
        shareIcon = findViewById(R.id.shareItemIV);
        editBar = findViewById(R.id.editBar);
        actionBar = findViewById(R.id.actionBar);
        itemCountView = findViewById(R.id.itemCountTV);
        // The handlers are wired before the list is loaded. Delete and share read selectedItems
        // when the icon is tapped, not at wiring time.
        closeIcon.setOnClickListener(view -> exitSelectionMode());
        deleteIcon.setOnClickListener(view -> {
            confirmDelete(selectedItems, new StickerSelectionListener(StickerFragment.this));
        });
        shareIcon.setOnClickListener(view -> shareItems(selectedItems));
        // noDataView and recyclerView are assigned here, ahead of the load, because the callback
        // uses both.
        noDataView=findViewById(R.id.noDataTV);
        recyclerView = findViewById(R.id.gifRV); // Initialize RecyclerView
        recyclerView.addItemDecoration(new SpacingItemDecoration(10));
        recyclerView.setHasFixedSize(true);

        // Three-column vertical grid, the same shape as the GIF and image screens.
        GridLayoutManager layoutManager = new GridLayoutManager(this,3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Reads the shared-storage folder, or the Android/media folder when that is missing; the
        // listener replaces items with the loaded list.
        new FileListTask(this, "/storage/emulated/0/WhatsApp/Media/WhatsApp Stickers/",
                "/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Stickers/",
                new FileListTask.Listener() {
            @Override
            public void onFilesLoaded(ArrayList<SelectableItem> files) {
                // The adapter below is given this same list object.
                items=files;
                // An empty result shows the no-data message, and no adapter is made in that case.
                if (items.isEmpty()){
                    recyclerView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                }else {
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                    // false is passed as the third adapter argument, the same as on the image
                    // screen.
                    adapter = new StickerAdapter(StickerFragment.this, items,false);
                    recyclerView.setAdapter(adapter);
                }

            }
        }).execute();


    }

    @SuppressLint("SetTextI18n")
    public void toggleItemSelection(int mode, SelectableItem item) {
        // 1 means select; any other mode means deselect the given item.
        if(mode == 1) {
            // Refuses the add once 20 are held: at 19 the item is added to make 20, and at 20 the
            // check 20 > 19 fires the toast. No duplicate check is done.
            if(selectedItems.size() > 19) {
                Toast.makeText(this,"Item select reach limit..",Toast.LENGTH_SHORT).show();
            } else {
                selectedItems.add(item);
            }
        } else {
            // Only the first equal entry is removed; an unknown item leaves the list as is.
            selectedItems.remove(item);
        }
        // Shows the size after the change, e.g. "Item selected : 20" after a refused add at the
        // cap.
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
