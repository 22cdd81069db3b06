/*
 * Shows status media in a RecyclerView, mixing native ad rows in at a fixed stride, and gives each
 * media card save, share and open actions. onBindViewHolder loads thumbnails with Glide for media
 * rows and starts a new native ad load for ad rows through populateNativeAdView. Save buttons copy
 * the file into a folder chosen by the item's type via copyFiles and copyFile, then ask the media
 * scanner to index the copy; share buttons send an ACTION_SEND chooser. Every save or share click
 * calls incrementCount, which stores a counter in shared preferences and notifies listeners, and
 * tapping a card hands a slider intent to the interstitial manager through showInterstitial.
 */
package app.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.internal.util.AdsLog;
import com.google.android.gms.ads.nativead.NativeAd;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdLoaderBuilderCreator;
import com.google.android.gms.internal.ads.AdRequestData;
import com.google.android.gms.internal.ads.AdRequestDataBuilder;
import com.google.android.gms.internal.ads.AdRequestParcelFactory;
import com.google.android.gms.internal.ads.ClientApiBroker;
import com.google.android.gms.internal.ads.ClientApiHolder;
import com.google.android.gms.internal.ads.LocalAdLoader;
import com.google.android.gms.internal.ads.LocalAdLoaderBuilder;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.RemoteAdLoaderBuilder;

import app.ads.AdUtils;
import app.ads.AppPrefs;
import app.ads.CountStore;
import app.ads.InterstitialAdManager;
import app.status.model.MediaEntry;
import app.status.ui.SavedFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import status.saver.whatsapp.R;
import status.saver.whatsapp.activity.MainActivity;
import status.saver.whatsapp.activity.SelectdFileSlider;

public class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<MediaEntry> items;
    /**
     * Stays null until showInterstitial first builds it and is then kept across calls, so if
     * AdUtils.sliderOpenCount is already non-zero on this adapter's first tap, null is passed on.
     */
    public Intent sliderIntent;
    /**
     * Limit used by incrementCount: a stored count above this value is reset to 0 instead of being
     * incremented.
     */
    public int maxCount = 6;
    public NativeAd nativeAd;
    /**
     * Last count reported to listeners, as text; empty until the first incrementCount call.
     */
    public String count = "";
    public List<CountListener> listeners;

    /**
     * incrementCount adds this instance to listeners for one notification pass and removes it
     * afterwards.
     */
    public MainActivity mainActivity = new MainActivity();

    public StatusAdapter(Context context, ArrayList<MediaEntry> items) {
        this.items = items;
        this.context = context;
        this.listeners = new ArrayList<>();
        // Field initializers run before the constructor body whatever their place in the class, so
        // this stored value replaces the default of 8 declared below.
        adFrequency = AppPrefs.getAdPosition();
    }


    /**
     * Number of media rows between two ad rows; with 8, positions 0, 9 and 18 are ads.
     */
    public int adFrequency = 8;

    /**
     * Each asset view is registered once when the holder is created, so binding only has to load
     * an ad into adView.
     */
    public static class AdHolder extends RecyclerView.ViewHolder {
        public NativeAdView adView;

        public AdHolder(View view) {
            super(view);

            adView = view.findViewById(R.id.ad_view);

            adView.setMediaView(adView.findViewById(R.id.ad_media));

            // Register the view used for each individual asset.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        }

    }

    @Override
    public int getItemCount() {
        // Ad slots take positions inside items rather than being added to the count, so the entry
        // at an ad position is never shown as media.
        return items.size();
    }

    // Every (adFrequency + 1)-th position, starting at 0, is an ad slot (type 1).
    @Override
    public int getItemViewType(int position) {
        // With adFrequency 8, position 0 gives 0 % 9 == 0 and so type 1, while positions 1 to 8
        // give type 0.
        return (position % (adFrequency + 1) != 0 ? 0 : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any non-zero type gets the ad layout; only type 0 gets the media card.
        if (viewType != 0) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_unified, parent, false);
            holder = new AdHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_videos, parent, false);
            holder = new VideoHolder(itemView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The type is computed again from position, the same way getItemViewType does, so the
        // casts below match the holder made in onCreateViewHolder.
        if (getItemViewType(position) == 0) {


            MediaEntry mediaEntry = this.items.get(position);
            Glide.with(this.context).load(mediaEntry.path).into(((VideoHolder) holder).thumbnail);
        } else {
            AdHolder adHolder = (AdHolder) holder;

            // A new ad request starts on every bind, so scrolling an ad row back into view loads
            // another ad into the same view.
            populateNativeAdView(context, AppPrefs.getNativeId(), adHolder.adView);
        }
    }

    // Builds a native ad loader for the given unit id and starts loading into adView.
    void populateNativeAdView(Context context, String adID, final NativeAdView adView) {
        Preconditions.checkNotNull(context, "context cannot be null");
        ClientApiBroker clientFactory = ClientApiHolder.instance.clientApiBroker;
        MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
        // The loader builder is made from the shared client API broker with the given unit id;
        // each configuring call below may throw RemoteException, which is only logged so the later
        // steps still run.
        RemoteAdLoaderBuilder loaderBuilder = new AdLoaderBuilderCreator(clientFactory, context, adID, adapterCreator).create(context, false);

        // The populator receives the loaded ad and fills adView; if registering it fails, the
        // loader is still built, just without this listener.
        AltNativeAdPopulator populator = new AltNativeAdPopulator(this, adView);
        try {
            loaderBuilder.forNativeAd(new NativeAdLoadedListenerWrapper(populator));
        } catch (RemoteException e) {
            AdsLog.warn("Failed to add google native ad listener", e);
        }

        // Load failures are reported to a listener bound to this adapter.
        AltAdLoadFailureListener failureListener = new AltAdLoadFailureListener(this);
        try {
            loaderBuilder.withAdListener(new AdListenerWrapper(failureListener));
        } catch (RemoteException e) {
            AdsLog.warn("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            adLoader = new AdLoader(context, loaderBuilder.build(), AdRequestParcelFactory.instance);
        } catch (RemoteException e) {
            AdsLog.error("Failed to build AdLoader.", e);
            // When building the remote loader fails, a local loader is used instead so loadAd
            // below still has an object to call.
            LocalAdLoaderBuilder fallbackBuilder = new LocalAdLoaderBuilder();
            adLoader = new AdLoader(context, new LocalAdLoader(fallbackBuilder), AdRequestParcelFactory.instance);
        }

        AdRequestDataBuilder requestBuilder = new AdRequestDataBuilder();
        // The request lists this string as a test device.
        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        adLoader.loadAd(new AdRequestData(requestBuilder));
    }

    /**
     * Not static, so its click listeners can reach the adapter's items, context and helpers. Each
     * listener reads the item at getAdapterPosition() when clicked, not when bound, so it follows
     * later changes to the list.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView thumbnail;

        public LinearLayout downloadButton, shareButton;
        public ImageButton imageShareButton, imageDownloadButton;

        public VideoHolder(View view) {
            super(view);
            this.cardView = view.findViewById(R.id.card_view_order_cancel);
            this.thumbnail = view.findViewById(R.id.imageView);

            downloadButton = view.findViewById(R.id.btn_download);
            downloadButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Types 0, 1 and 2 each map to their own folder; any other value leaves
                    // savePath empty.
                    String savePath = "";
                    MediaEntry item = getAdapter().items.get(getAdapterPosition());
                    if (item.type == 0) {
                        savePath = "/storage/emulated/0/WhatsAppStatusesDir/Media/WhatsApp/";
                    } else if (item.type == 1) {
                        savePath = "/storage/emulated/0/WhatsAppStatusesDir/Media/GBWhatsApp/";
                    } else if (item.type == 2) {
                        savePath = "/storage/emulated/0/WhatsAppStatusesDir/Media/WhatsAppBusiness/";
                    }

                    copyFiles(item.path, savePath);
                    // This scans the copied file.
                    scanMedia(StatusAdapter.this, savePath + new File(item.path).getName());
                    // The count is incremented even when the copy was skipped or failed, since
                    // copyFiles only tells the user of its exceptions.
                    incrementCount();
                }
            });

            shareButton = view.findViewById(R.id.btn_share);
            shareButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    MediaEntry item = getAdapter().items.get(getAdapterPosition());
                    // Only .jpg and .mp4 paths are shared, each with its own MIME type; other
                    // extensions send nothing but still increment the count.
                    if (item.path.endsWith(".jpg")) {
                        shareFile("image/jpg", item.path);
                    } else if (item.path.endsWith(".mp4")) {
                        shareFile("video/mp4", item.path);
                    }
                    incrementCount();
                }
            });

            imageShareButton = view.findViewById(R.id.img_btn_share);
            imageShareButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    MediaEntry item = getAdapter().items.get(getAdapterPosition());
                    // Same sharing steps as shareButton, for the image button.
                    if (item.path.endsWith(".jpg")) {
                        shareFile("image/jpg", item.path);
                    } else if (item.path.endsWith(".mp4")) {
                        shareFile("video/mp4", item.path);
                    }
                    incrementCount();
                }
            });

            imageDownloadButton = view.findViewById(R.id.img_btn_download);
            imageDownloadButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    String savePath = "";
                    MediaEntry item = getAdapter().items.get(getAdapterPosition());
                    // Same folder choice, copy, scan and count as downloadButton.
                    if (item.type == 0) {
                        savePath = "/storage/emulated/0/WhatsAppStatusesDir/Media/WhatsApp/";
                    } else if (item.type == 1) {
                        savePath = "/storage/emulated/0/WhatsAppStatusesDir/Media/GBWhatsApp/";
                    } else if (item.type == 2) {
                        savePath = "/storage/emulated/0/WhatsAppStatusesDir/Media/WhatsAppBusiness/";
                    }

                    copyFiles(item.path, savePath);
                    scanMedia(StatusAdapter.this, savePath + new File(item.path).getName());
                    incrementCount();
                }
            });

            this.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    MediaEntry item = getAdapter().items.get(getAdapterPosition());
                    // The adapter position is passed so showInterstitial can find this item in its
                    // filtered slider list.
                    showInterstitial(getAdapter(), getAdapterPosition());
                }
            });
        }

        private StatusAdapter getAdapter() {
            return StatusAdapter.this;
        }
    }

    /**
     * For a directory, the copy recurses into dest/<dirName>, so the tree keeps its layout under
     * dest. Any exception is printed and shown to the user as a toast; callers go on as after a
     * save.
     */
    public void copyFiles(String src, String dest) {
        try {
            File file = new File(src);
            // dest/name serves as the copy target for a file and as the new parent folder for a
            // directory's children.
            File destFile = new File(dest, file.getName());
            if (file.isDirectory()) {
                // list() returns null for a directory that can't be read; the NullPointerException
                // this causes is caught below and shows the toast.
                String[] files = file.list();

                for (int i = 0; i < files.length; i++) {
                    copyFiles(new File(file, files[i]).getPath(), destFile.getPath());
                }
            } else {
                copyFile(file, destFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Status Not Saved", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Copies only when dest doesn't exist yet, so saving the same status twice shows the
     * already-saved toast instead of overwriting. After a successful transfer it shows the loading
     * dialog and reloads the saved list if SavedFragment has a live instance.
     */
    public void copyFile(File src, File dest) throws IOException {
        // If the folders can't be made, createNewFile below throws IOException, which copyFiles
        // turns into its toast.
        if (!dest.getParentFile().exists()) {
            dest.getParentFile().mkdirs();
        }
        if (!dest.exists()) {
            dest.createNewFile();
            FileChannel inChannel = null;
            FileChannel outChannel = null;
            try {
                inChannel = new FileInputStream(src).getChannel();
                outChannel = new FileOutputStream(dest).getChannel();
                // One transferFrom call copies inChannel.size() bytes into dest starting at
                // position 0.
                outChannel.transferFrom(inChannel, 0, inChannel.size());
                AdUtils.showLoadingDialog(context);
                if (SavedFragment.instance != null) {
                    SavedFragment.instance.loadSavedStatuses();
                }
            } catch (Throwable th) {
                // On failure both channels are closed before the error is rethrown, so neither
                // stream stays open; a failed copy removes the target, so a later save tries again.
                if (inChannel != null) {
                    inChannel.close();
                }
                if (outChannel != null) {
                    outChannel.close();
                }
                if (th instanceof IOException) {
                    dest.delete();
                }
                throw th;
            }
            // The success path closes both channels here because the catch block closes them only
            // on failure.
            inChannel.close();
            outChannel.close();
            return;
        }
        Toast.makeText(context, "Video Already Saved", Toast.LENGTH_SHORT).show();
    }


    /**
     * Wraps a file Uri built from the raw path in a chooser titled "Share via", so the user picks
     * the target app; context must be able to start activities.
     */
    public void shareFile(String type, String path) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(type);
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        context.startActivity(Intent.createChooser(send, "Share via"));
    }

    public static void scanMedia(StatusAdapter adapter, String path) {
        try {
            // A null MIME type array lets the scanner work out the type from the file itself; the
            // completion goes to a listener holding the adapter, and exceptions are only logged.
            MediaScannerConnection.scanFile(adapter.context, new String[]{path}, null, new ScanCompletedListener(adapter));
        } catch (Exception e) {
            Log.e("exception", "" + e.getMessage());
            e.printStackTrace();
        }
    }

    public void showInterstitial(StatusAdapter adapter, int position) {
        // The slider intent is built only while sliderOpenCount is 0, and setting it to 1 stops
        // later calls from rebuilding it. Later calls pass on the last built sliderIntent
        // unchanged.
        if (AdUtils.sliderOpenCount == 0) {
            // The dialog is kept in AdUtils.progressDialog and can't be cancelled; this method
            // shows it but never dismisses it.
            AdUtils.progressDialog = new ProgressDialog(adapter.context);
            AdUtils.progressDialog.setMessage(adapter.context.getResources().getString(R.string.please_wait));
            AdUtils.progressDialog.setCancelable(false);
            AdUtils.progressDialog.show();
            AdUtils.sliderOpenCount = 1;
            // Entries whose path is the literal text paths[0] are dropped from the slider list, so
            // indices in it can differ from adapter positions.
            ArrayList<MediaEntry> list = new ArrayList<>();
            for (int i = 0; i < adapter.items.size(); i++) {
                if (!adapter.items.get(i).path.equals("paths[0]")) {
                    list.add(adapter.items.get(i));
                }
            }
            // Maps the tapped position into the filtered list by matching paths; with duplicate
            // paths the last match wins and with no match it stays 0. If items 0 and 3 are
            // paths[0] entries and position 5 is tapped, the list holds items 1, 2, 4 and 5, so
            // newPos is 3.
            int newPos = 0;
            for (int i = 0; i < list.size(); i++) {
                if (adapter.items.get(position).path.equals(list.get(i).path))
                    newPos = i;
            }
            // The source code and the list go into static AdUtils fields; only the position
            // travels in the intent.
            AdUtils.sliderSource = 2;
            AdUtils.sliderItems = list;
            sliderIntent = new Intent(adapter.context, SelectdFileSlider.class);
            sliderIntent.putExtra("pos", newPos);
        }
        // Runs on every tap, with this adapter's context, whether or not the intent was rebuilt
        // above.
        InterstitialAdManager.getInstance().showInterstitial(context, sliderIntent);
    }

    // Counts user actions; once the stored value exceeds maxCount it is reset to 0.
    public void incrementCount() {
        // Starting from an empty store, calls report 1, 2 and on up to 7, then 7 again while
        // storing 0, then 1: a stored value above maxCount is reported as it is while the store is
        // reset.
        int current = 1;
        if (CountStore.getCount(this.context).length() > 0) {
            // parseInt throws NumberFormatException if the stored text isn't a whole number.
            current = Integer.parseInt(CountStore.getCount(this.context));
            if (current > maxCount) {
                saveCount(0);
            } else {
                current++;
                saveCount(current);
            }
        } else {
            saveCount(current);
        }
        this.count = String.valueOf(current);
        // mainActivity is in listeners only for this loop and is removed after it, while other
        // registered listeners stay.
        if (!listeners.contains(mainActivity)) {
            listeners.add(mainActivity);
        }

        for (CountListener countListener : this.listeners) {
            Log.v("KKKKKKKKK", "" + this.count);
            countListener.onCountUpdated(this.count, this.context);
        }
        listeners.remove(mainActivity);
    }

    public void saveCount(int value) {
        // commit() writes synchronously, so the value is stored before incrementCount notifies
        // listeners.
        SharedPreferences.Editor edit = this.context.getSharedPreferences("PREFRENCE", Context.MODE_PRIVATE).edit();
        edit.putString("ALL", String.valueOf(value));
        edit.commit();
    }

}
