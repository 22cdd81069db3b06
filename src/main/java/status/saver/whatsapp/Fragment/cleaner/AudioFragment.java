/*
 * Screen that loads audio files through FileListTask and shows them in a vertical list, or a
 * no-data message when none are found. A tapped file opens in an external player through a content
 * URI. Rows toggle items in selectedItems, capped at twenty, and the delete and share buttons hand
 * that same list to the inherited confirmDelete and shareItems. Back first leaves selection mode,
 * then closes the screen.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import app.ads.InterstitialAdManager;
import app.ads.SpacingItemDecoration;
import cleaner.selection.AudioSelectionListener;
import cleaner.selection.MediaDeleteActivity;
import app.cleaner.adapter.AudioAdapter;
import app.files.load.FileListTask;
import app.status.model.SelectableItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import status.saver.whatsapp.R;

/**
 * Lists audio files from the first of two folders, or the second when the first is missing.
 * Selection, deletion and sharing come from MediaDeleteActivity.
 */
public class AudioFragment extends MediaDeleteActivity {
    public RecyclerView recyclerView;
    public TextView noDataView;
    /**
     * Passed by reference to delete and share when their buttons are tapped, so they act on the
     * selection at that moment.
     */
    public ArrayList<SelectableItem> selectedItems = new ArrayList<>();
    /**
     * Set only when a load returns at least one file.
     */
    public AudioAdapter adapter;
    public ArrayList<SelectableItem> items = new ArrayList<>();
    public AdManagerAdView adView;

    public TextView itemCountView; // TextView to display selected item numbers

    public RelativeLayout editBar, actionBar;  // Layout containing views for item actions
    public ImageView closeView, deleteView, shareView;  // Views for item actions
    public boolean selectionMode; // Flag indicating if selection mode is active

    // Method to exit selection mode
    public final void exitSelectionMode() {
        selectionMode = false;
        selectedItems.clear();
        adapter.notifyDataSetChanged();
        actionBar.setVisibility(View.VISIBLE);
        editBar.setVisibility(View.GONE);
    }

    public void onItemClick(SelectableItem item) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority must match a FileProvider the app declares, and the file must sit
            // under its configured paths, or getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(this, "status.saver.whatsapp.provider", new File(item.path));
            intent.setDataAndType(uri, "audio/*");
            // The read grant lets the player open the content URI; no-history keeps the player out
            // of the back stack once the user leaves it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Handle the case where no application can handle the file type..
            Toast.makeText(this, "No application found to handle this file", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_document);

        // Register the test devices for ad requests
        List<String> testDeviceIds = new ArrayList<>(Arrays.asList("YOUR_TEST_DEVICE_ID"));
        MobileAds.setRequestConfiguration(new RequestConfiguration(-1, -1, null, testDeviceIds));

        InterstitialAdManager.getInstance().loadInterstitial(this);

        adView = findViewById(R.id.adManagerAdView);
        InterstitialAdManager.loadBannerAd(this, adView);

        // Routing the back button through onBackPressed means it leaves selection mode before
        // closing.
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        closeView = findViewById(R.id.closeIV);
        deleteView = findViewById(R.id.deleteItemIV);
        shareView = findViewById(R.id.shareItemIV);
        editBar = findViewById(R.id.editBar);

        actionBar = findViewById(R.id.actionBar);
        itemCountView = findViewById(R.id.itemCountTV);

        closeView.setOnClickListener(v -> exitSelectionMode());

        // A new listener wraps this screen on each delete tap.
        deleteView.setOnClickListener(v -> confirmDelete(selectedItems, new AudioSelectionListener(this)));

        shareView.setOnClickListener(v -> shareItems(selectedItems));

        noDataView = findViewById(R.id.noDataTV);

        recyclerView = findViewById(R.id.gifRV);
        recyclerView.addItemDecoration(new SpacingItemDecoration(10));
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The task lists the first folder, or the second when the first is missing. The listener
        // gets the result once loading finishes.
        FileListTask fileListTask = new FileListTask(this,
                "/storage/emulated/0/WhatsApp/Media/WhatsApp Audio/",
                "/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Audio/", new FileListTask.Listener() {
            @Override
            public void onFilesLoaded(ArrayList<SelectableItem> files) {
                // The loaded list replaces items, and the adapter is built on this same list.
                items = files;

                // With no files the list is hidden and no adapter is created.
                if (files.isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                    adapter = new AudioAdapter(AudioFragment.this, items, AudioFragment.this::onItemClick);

                    recyclerView.setAdapter(adapter);
                }
            }
        });
        fileListTask.execute();
    }

    // Method to handle selection of an item
    @SuppressLint("SetTextI18n")
    public void onItemSelected(int mode, SelectableItem item) {
        // Mode 1 adds; any other mode removes, which does nothing for an item not in the list.
        // Adding doesn't check for duplicates.
        if (mode == 1) {
            // Caps the selection at 20: with 20 already chosen, size 20 > 19 shows the toast and
            // nothing is added; with 19, the item becomes the twentieth.
            if (selectedItems.size() > 19) {
                Toast.makeText(this, "Item select reach limit..", Toast.LENGTH_SHORT).show();
            } else {
                selectedItems.add(item);
            }
        } else {
            selectedItems.remove(item);
        }
        // The count refreshes on every call, including when the limit blocks an add.
        itemCountView.setText("Item selected : "+selectedItems.size());
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, without calling the superclass handler.
        if (selectionMode) {
            exitSelectionMode();
        } else {
            this.finish();
        }
    }

}
