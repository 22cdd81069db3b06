/*
 * Screen that lists video files from two folder paths in a two-column grid, opens a tapped video
 * in an external player, and lets the user pick up to twenty videos to share or delete. onCreate
 * sets up ads and views, wires the edit-bar icons and starts FileListTask, whose listener stores
 * the result and builds a RootVideoAdapter with a callback into openVideo. The selection state in
 * selectedItems and selectionMode is shared by toggleItemSelection, exitSelectionMode and
 * onBackPressed, and the adapter and delete listener both receive this instance.
 */
package status.saver.whatsapp.Fragment.cleaner;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import app.cleaner.adapter.RootVideoAdapter;
import app.status.model.SelectableItem;
import app.files.load.FileListTask;
import cleaner.selection.MediaDeleteActivity;
import cleaner.selection.RootVideosSelectionListener;
import app.ads.InterstitialAdManager;
import app.ads.SpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import status.saver.whatsapp.R;

public class RootVideoFragment extends MediaDeleteActivity {
    public ArrayList<SelectableItem> items=new ArrayList<>(),selectedItems=new ArrayList<>();
    public RecyclerView recyclerView;
    public RootVideoAdapter adapter;
    public AdManagerAdView adView;
    public ImageView  closeIcon,shareIcon,deleteIcon;
    public boolean selectionMode;
    public TextView itemCountView,noDataView;
    public RelativeLayout actionBar,editBar;
    /**
     * Ends selection by clearing selectedItems, telling the adapter to rebind every cell, and
     * showing actionBar in place of editBar. This needs adapter to exist, and it exists only after
     * a non-empty load.
     */
    public final void exitSelectionMode() {
        selectionMode = false;
        selectedItems.clear();
        adapter.notifyDataSetChanged();
        actionBar.setVisibility(View.VISIBLE);
        editBar.setVisibility(View.GONE);
    }
    /**
     * Hands the file to another app through a content URI instead of a file path.
     * FileProvider.getUriForFile builds that URI under the "status.saver.whatsapp.provider"
     * authority, and FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read it.
     */
    public void openVideo(SelectableItem item) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = FileProvider.getUriForFile(this, "status.saver.whatsapp.provider", new File(item.path));
            intent.setDataAndType(uri, "video/*");
            // setFlags replaces any existing flags; NO_HISTORY keeps the player activity out of
            // the back stack once the user leaves it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application found to handle this file", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as the GIF screen, hence the gifRV id used for this list.
        setContentView(R.layout.fragment_gif);

        // Installed globally before the ad loads below so they use it.
        List<String> testDeviceIds = Arrays.asList("24D93C299C763CD24658A2B6E08747FA");
        RequestConfiguration configuration = new RequestConfiguration(-1, -1, null, new ArrayList<>(testDeviceIds));
        MobileAds.setRequestConfiguration(configuration);
        InterstitialAdManager.getInstance().loadInterstitial(this);
        adView = findViewById(R.id.adManagerAdView);
        InterstitialAdManager.loadBannerAd(this, adView);
        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());
        noDataView=findViewById(R.id.noDataTV);
        recyclerView = findViewById(R.id.gifRV); // Initialize RecyclerView
        closeIcon =findViewById(R.id.closeIV);
        deleteIcon = findViewById(R.id.deleteItemIV);
        shareIcon = findViewById(R.id.shareItemIV);
        editBar =findViewById(R.id.editBar);
        actionBar =findViewById(R.id.actionBar);
        itemCountView = findViewById(R.id.itemCountTV);

        // All three icons act on the current contents of selectedItems; the delete handler pairs
        // it with a new RootVideosSelectionListener for this screen.
        closeIcon.setOnClickListener(view -> exitSelectionMode());
        deleteIcon.setOnClickListener(view -> {
            confirmDelete(selectedItems, new RootVideosSelectionListener(RootVideoFragment.this));
        });
        shareIcon.setOnClickListener(view -> shareItems(selectedItems));

        recyclerView.addItemDecoration(new SpacingItemDecoration(10));
        recyclerView.setHasFixedSize(true);

        // Two columns here instead of three, so each video cell gets half the width.
        GridLayoutManager layoutManager = new GridLayoutManager(this,2, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Starts loading with execute(); until onFilesLoaded runs, items is the empty list set at
        // construction.
        new FileListTask(this, "/storage/emulated/0/WhatsApp/Media/WhatsApp Video/",
                "/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video/",
                new FileListTask.Listener() {
            @Override
            public void onFilesLoaded(ArrayList<SelectableItem> files) {
                // The loaded list replaces items, and the adapter is built on this same object.
                items=files;
                // No files leads to the no-data text with no adapter created.
                if (items.isEmpty()){
                    recyclerView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                }else {
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                    // Each tap on an item calls back into openVideo with that item.
                    adapter = new RootVideoAdapter(RootVideoFragment.this, items, item -> openVideo(item));
                    recyclerView.setAdapter(adapter);
                }

            }
        }).execute();



    }
    @SuppressLint("SetTextI18n")
    public void toggleItemSelection(int mode, SelectableItem item) {
        // A mode of 1 adds, any other mode removes the given item.
        if(mode == 1) {
            // Worked limit: at size 19 the add succeeds (size 20); at size 20 the check 20 > 19 is
            // true, so the toast shows and the size stays 20. The same item can be added twice,
            // since add does not check for it.
            if(selectedItems.size() > 19) {
                Toast.makeText(this,"Item select reach limit..",Toast.LENGTH_SHORT).show();
            } else {
                selectedItems.add(item);
            }
        } else {
            // remove(Object) takes out one matching entry, or nothing if it is not there.
            selectedItems.remove(item);
        }
        // The label is refreshed on every call, refused adds included.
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
