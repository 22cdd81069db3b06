/*
 * Screen that loads image files from two folder paths through FileListTask and shows them in a
 * three-column grid, reusing the GIF layout and its gifRV list id. Before starting the load,
 * onCreate sets up ads, binds the views and hooks the close, delete and share icons to the shared
 * selectedItems list. The load listener swaps in the loaded list and creates a RootImagesAdapter
 * that receives this instance. toggleItemSelection caps the selection at twenty, and onBackPressed
 * and exitSelectionMode use selectionMode to decide whether back leaves selection or closes.
 */
package status.saver.whatsapp.Fragment.cleaner;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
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

import app.cleaner.adapter.RootImagesAdapter;
import app.status.model.SelectableItem;
import app.files.load.FileListTask;
import cleaner.selection.MediaDeleteActivity;
import cleaner.selection.RootImagesSelectionListener;
import app.ads.InterstitialAdManager;
import app.ads.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import status.saver.whatsapp.R;

public class RootImagesFragment extends MediaDeleteActivity {

    public ArrayList<SelectableItem> items=new ArrayList<>(),selectedItems=new ArrayList<>();
    public RecyclerView recyclerView;
    public RootImagesAdapter adapter;
    public AdManagerAdView adView;
    public ImageView  closeIcon,shareIcon,deleteIcon;
    public boolean selectionMode;
    public TextView itemCountView,noDataView;
    public RelativeLayout actionBar,editBar;
    /**
     * Leaves selection mode: it empties selectedItems, repaints all cells through the adapter and
     * shows actionBar in place of editBar. adapter is non-null only after a non-empty load, since
     * the listener creates it solely in that branch.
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
        // This screen inflates the same layout as the GIF screen, which is why the list is looked
        // up as gifRV below.
        setContentView(R.layout.fragment_gif);

        // Set globally before the interstitial and banner loads that follow, so those requests
        // pick up this configuration.
        List<String> testDeviceIds = Arrays.asList("24D93C299C763CD24658A2B6E08747FA");
        RequestConfiguration configuration = new RequestConfiguration(-1, -1, null, new ArrayList<>(testDeviceIds));
        MobileAds.setRequestConfiguration(configuration);
        InterstitialAdManager.getInstance().loadInterstitial(this);
        adView = findViewById(R.id.adManagerAdView);
        InterstitialAdManager.loadBannerAd(this, adView);
        // Routing the back arrow through onBackPressed keeps its selection-mode handling in one
        // place.
        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());
        noDataView=findViewById(R.id.noDataTV);
        recyclerView = findViewById(R.id.gifRV); // Initialize RecyclerView
        closeIcon = findViewById(R.id.closeIV);
        deleteIcon = findViewById(R.id.deleteItemIV);
        shareIcon = findViewById(R.id.shareItemIV);
        editBar = findViewById(R.id.editBar);
        actionBar = findViewById(R.id.actionBar);
        itemCountView = findViewById(R.id.itemCountTV);

        // The icon handlers are wired before the load; each one reads selectedItems at tap time,
        // and the delete handler builds a fresh RootImagesSelectionListener bound to this screen.
        closeIcon.setOnClickListener(view -> exitSelectionMode());
        deleteIcon.setOnClickListener(view -> {
            confirmDelete(selectedItems, new RootImagesSelectionListener(RootImagesFragment.this));
        });
        shareIcon.setOnClickListener(view -> shareItems(selectedItems));

        // Adds item spacing; setHasFixedSize tells RecyclerView that adapter changes do not resize
        // the view itself.
        recyclerView.addItemDecoration(new SpacingItemDecoration(10));
        recyclerView.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(this,3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Reads the shared-storage images folder, or the Android/media one when that is missing.
        new FileListTask(this, "/storage/emulated/0/WhatsApp/Media/WhatsApp Images/",
                "/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images/",
                new FileListTask.Listener() {
            @Override
            public void onFilesLoaded(ArrayList<SelectableItem> files) {
                // Logs the count of loaded files under the tag "TAG".
                Log.d("TAG", "complete: "+files.size());
                // The field now points at the loaded list, and the adapter below shares that same
                // object.
                items=files;
                // An empty result shows the no-data text and leaves adapter unset.
                if (items.isEmpty()){
                    recyclerView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                }else {
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                    // The third argument is false here, while the GIF screen passes true to its
                    // adapter.
                    adapter = new RootImagesAdapter(RootImagesFragment.this, items, false);
                    recyclerView.setAdapter(adapter);
                }
            }
        }).execute();



    }

    @SuppressLint("SetTextI18n")
    public void toggleItemSelection(int mode, SelectableItem item) {
        if(mode == 1) {
            // Once 20 items are held (20 > 19), further adds are refused with a toast, so the list
            // never exceeds 20 through this method.
            if(selectedItems.size() > 19) {
                Toast.makeText(this,"Item select reach limit..",Toast.LENGTH_SHORT).show();
            } else {
                selectedItems.add(item);
            }
        } else {
            // Removes the first matching entry only; removing an item that is not selected changes
            // nothing.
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
