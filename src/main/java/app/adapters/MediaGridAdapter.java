/*
 * Shows saved-status media in a RecyclerView grid and puts a native ad slot at a fixed interval,
 * read from AppPrefs. Media rows load their image with Glide and offer download, share and
 * open-in-slider actions. Ad rows build a fresh Google Mobile Ads loader on each bind. Download
 * copies the file into a per-type folder, asks the media scanner to index it and, when
 * SavedFragment is live, refreshes the saved list. Every download and share button then calls
 * updateCount, which moves a stored counter and notifies listeners. Tapping a row gathers the
 * entries into AdUtils for the slider screen and hands the intent to the interstitial manager.
 */
package app.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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

import app.status.model.MediaEntry;
import app.status.ui.SavedFragment;
import app.ads.AdUtils;
import app.ads.AppPrefs;
import app.ads.CountStore;
import app.ads.InterstitialAdManager;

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

public class MediaGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<MediaEntry> items;
    /**
     * Kept across taps; stays null until this adapter builds one in the row click handler.
     */
    public Intent slideIntent;
    public NativeAd nativeAd;
    /**
     * Listeners told about each new count; updateCount adds mainActivity for one round of calls
     * and removes it afterwards.
     */
    public List<CountListener> listeners;
    /**
     * Reset threshold: once the stored count read in updateCount is above this, 0 is saved instead
     * of an increment.
     */
    public int maxCount = 6;

    /**
     * Media rows between ad slots; the constructor replaces the default 8 with
     * AppPrefs.getAdPosition(). getItemViewType divides by this value plus one, so it must not be
     * -1.
     */
    public int adInterval = 8;
    /**
     * Text of the count last sent to listeners.
     */
    public String countText = "";

    /**
     * Used only inside updateCount, as a listener for one round of notifications.
     */
    public MainActivity mainActivity = new MainActivity();

    public MediaGridAdapter(Context context, ArrayList<MediaEntry> items,
                            MediaGridAdapter.Listener listener) {
        this.items = items;
        this.context = context;
        listeners = new ArrayList<>();
        adInterval = AppPrefs.getAdPosition();
    }

    @Override
    public int getItemCount() {
        // Ad slots take positions inside this count, and a media row at position i reads
        // items.get(i).
        return items.size();
    }

    // Every (adInterval + 1)th position, starting at 0, shows a native ad (type 1).
    @Override
    public int getItemViewType(int position) {
        // With adInterval 8, positions 0, 9 and 18 are ads and positions 1–8 and 10–17 are media.
        return (position % (adInterval + 1)) == 0 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any view type other than 0 gets the ad layout, matching the 1 returned by
        // getItemViewType().
        if (i != 0) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified, viewGroup, false);
            return new AdViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_images, viewGroup, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        if (getItemViewType(i) == 0) {
            MediaEntry mediaEntry = items.get(i);
            // The entry's path is passed to Glide as is and loaded into the row image.
            Glide.with(context).load(mediaEntry.path).into(((ImageViewHolder) viewHolder).imageView);
        } else {
            AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
            NativeAdView adViewContainer = adViewHolder.adView;

            // checkNotNull throws with this message when context is null, before any loader is
            // built.
            Preconditions.checkNotNull(context, "context cannot be null");

            // The client API broker comes from a shared holder; when it is null, the else branch
            // below throws a NullPointerException through throw null.
            ClientApiBroker adClient = ClientApiHolder.instance.clientApiBroker;

            MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
            if (adClient != null) {
                // Builds a loader for the native ad unit id from AppPrefs; a new loader and
                // request are made every time an ad slot is bound, including when a recycled view
                // scrolls back.
                RemoteAdLoaderBuilder loaderBuilder = new AdLoaderBuilderCreator(adClient, context, AppPrefs.getNativeId(),adapterCreator).create(context, false);
                try {
                    // A loaded native ad goes to NativeAdBinder together with this slot's
                    // NativeAdView; a RemoteException here is only logged, and loading goes on
                    // without that listener.
                    loaderBuilder.forNativeAd(new NativeAdLoadedListenerWrapper(new NativeAdBinder(this, adViewContainer)));
                } catch (RemoteException e2) {
                    AdsLog.warn("Failed to add google native ad listener", e2);
                }

                try {
                    // Load failures are reported to AdLoadFailureListener; a RemoteException while
                    // setting it is only logged.
                    loaderBuilder.withAdListener(new AdListenerWrapper(new AdLoadFailureListener(this)));
                } catch (RemoteException e2) {
                    AdsLog.warn("Failed to set AdListener.", e2);
                }

                AdLoader adLoaderMain;
                try {
                    // If building the remote loader throws, the catch falls back to a
                    // LocalAdLoader so loadAd below still has a loader to call.
                    adLoaderMain = new AdLoader(context, loaderBuilder.build(), AdRequestParcelFactory.instance);
                } catch (RemoteException e3) {
                    AdsLog.error("Failed to build AdLoader.", e3);
                    adLoaderMain = new AdLoader(context, new LocalAdLoader(new LocalAdLoaderBuilder()), AdRequestParcelFactory.instance);
                }
                // The request builder marks one device id as a test device before the request is
                // sent.
                AdRequestDataBuilder requestBuilder = new AdRequestDataBuilder();
                requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                adLoaderMain.loadAd(new AdRequestData(requestBuilder));

            } else {
                throw null;
            }
        }


    }

    /**
     * Holds one media row. Every click handler reads its entry from items at getAdapterPosition() when
     * clicked, not at bind time.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout downloadButton;
        public LinearLayout shareButton;
        public ImageButton imageDownloadButton;
        public ImageButton imageShareButton;
        public ImageView imageView;
        public CardView cardView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.cardView = itemView.findViewById(R.id.card_view_order_cancel);
            this.imageView =  itemView.findViewById(R.id.imageView);
            this.downloadButton = itemView.findViewById(R.id.btn_download);
            this.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MediaEntry mediaEntry = ImageViewHolder.this.getOuter().items.get(ImageViewHolder.this.getAdapterPosition());
                    String saveLocation = "";

                    // The folder is picked by the entry's type: 0, 1 and 2 each map to their own
                    // folder, and any other type keeps the initial value.
                    if(mediaEntry.type==0){
                        saveLocation = "/storage/emulated/0/WhatsAppStatusesDir/Media/WhatsApp/";
                    }else if (mediaEntry.type==1){
                        saveLocation = "/storage/emulated/0/WhatsAppStatusesDir/Media/GBWhatsApp/";
                    }else if (mediaEntry.type==2){
                        saveLocation = "/storage/emulated/0/WhatsAppStatusesDir/Media/WhatsAppBusiness/";
                    }

                    // The copied file is passed to the media scanner.
                    copyFiles(mediaEntry.path,saveLocation);
                    // The scanned path is the chosen folder plus the source's file name; for
                    // example, source /x/a.jpg with type 0 gives the type-0 folder followed by
                    // a.jpg.
                    scanMedia(MediaGridAdapter.this,saveLocation + new File(mediaEntry.path).getName());
                    // Counts the action and notifies listeners; see updateCount.
                    updateCount();
                }
            });
            this.shareButton =  itemView.findViewById(R.id.btn_share);
            this.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MediaEntry mediaEntry = ImageViewHolder.this.getOuter().items.get(ImageViewHolder.this.getAdapterPosition());
                    // Only paths ending in lowercase .jpg or .mp4 get a share chooser; any other
                    // ending, such as .JPG, shares nothing, yet updateCount still runs after the
                    // checks.
                    if (mediaEntry.path.endsWith(".jpg")) {
                        shareFile("image/jpg", mediaEntry.path);
                    } else if (mediaEntry.path.endsWith(".mp4")) {
                        shareFile("video/mp4", mediaEntry.path);
                    }
                    updateCount();
                }
            });

            // Image-button twin of shareButton, with the same type checks and count.
            this.imageShareButton =  itemView.findViewById(R.id.img_btn_share);
            this.imageShareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MediaEntry mediaEntry = ImageViewHolder.this.getOuter().items.get(ImageViewHolder.this.getAdapterPosition());
                    if (mediaEntry.path.endsWith(".jpg")) {
                        shareFile("image/jpg", mediaEntry.path);
                    } else if (mediaEntry.path.endsWith(".mp4")) {
                        shareFile("video/mp4", mediaEntry.path);
                    }
                    updateCount();
                }
            });

            // Image-button twin of downloadButton: same folder choice, copy, scan and count.
            this.imageDownloadButton = itemView.findViewById(R.id.img_btn_download);
            this.imageDownloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MediaEntry mediaEntry = ImageViewHolder.this.getOuter().items.get(ImageViewHolder.this.getAdapterPosition());
                    String saveLocation = "";

                    if(mediaEntry.type==0){
                        saveLocation = "/storage/emulated/0/WhatsAppStatusesDir/Media/WhatsApp/";
                    }else if (mediaEntry.type==1){
                        saveLocation = "/storage/emulated/0/WhatsAppStatusesDir/Media/GBWhatsApp/";
                    }else if (mediaEntry.type==2){
                        saveLocation = "/storage/emulated/0/WhatsAppStatusesDir/Media/WhatsAppBusiness/";
                    }

                    copyFiles(mediaEntry.path,saveLocation);
                    scanMedia(MediaGridAdapter.this,saveLocation + new File(mediaEntry.path).getName());
                    updateCount();
                }
            });

            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MediaEntry mediaEntry = ImageViewHolder.this.getOuter().items.get(ImageViewHolder.this.getAdapterPosition());
                    // The slider list and intent are built only while sliderOpenCount is 0. The
                    // flag is set to 1 here, so later taps reuse the slideIntent built earlier.
                    if (AdUtils.sliderOpenCount == 0) {
                        // The dialog is kept in AdUtils.progressDialog and cannot be cancelled by
                        // the user.
                        AdUtils.progressDialog = new ProgressDialog(context);
                        AdUtils.progressDialog.setMessage(context.getResources().getString(R.string.please_wait));
                        AdUtils.progressDialog.setCancelable(false);
                        AdUtils.progressDialog.show();
                        AdUtils.sliderOpenCount = 1;
                        AdUtils.sliderSource = 1;
                        int imgPos = 0;
                        ArrayList<MediaEntry> sliderItems = new ArrayList<>();
                        // Copies every entry, in order, except those whose path is exactly the
                        // literal "paths[0]".
                        for (int i = 0; i < items.size(); i++) {
                            if (!items.get(i).path.equals("paths[0]")) {
                                sliderItems.add(items.get(i));
                            }
                        }

                        int currentPosition = getAdapterPosition();
                        // imgPos is the last index in sliderItems whose path matches the tapped
                        // item. It stays 0 when none matches.
                        for (int i = 0; i < sliderItems.size(); i++) {
                            // For example, items [a, b, c] with a tap on c gives imgPos 2,
                            // provided no path repeats.
                            if (items.get(currentPosition).path.equals(sliderItems.get(i).path)) {
                                imgPos = i;
                            }
                        }

                        Log.e("data....", "" + sliderItems.size());
                        Log.e("arrayList....", "" + items.size());
                        // The filtered list is shared through the static AdUtils.sliderItems; only
                        // the index travels in the intent, as the "pos" extra.
                        AdUtils.sliderItems = sliderItems;

                        slideIntent = new Intent(context, SelectdFileSlider.class);
                        slideIntent.putExtra("pos", imgPos);
                    }
                    // The intent is passed to the interstitial manager instead of being started
                    // here; this call runs on every tap, whether or not a new intent was just
                    // built.
                    InterstitialAdManager.getInstance().showInterstitial(context, slideIntent);
                }
            });
        }

        /**
         * Lets the click listeners reach the enclosing adapter, so they read its current items
         * list.
         */
        final MediaGridAdapter getOuter() {
            return MediaGridAdapter.this;
        }

    }

    /**
     * Holds one ad slot; its views are wired once per view, while each bind requests a new ad.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {

        public NativeAdView adView;

        public AdViewHolder(View view) {
            super(view);
            // Registers each asset view with the NativeAdView so the ad SDK knows which child
            // shows the headline, body, icon, price and so on; the ids are looked up inside the
            // ad_unified layout.
            NativeAdView adContainer = view.findViewById(R.id.ad_view);
            this.adView = adContainer;
            adContainer.setMediaView(adContainer.findViewById(R.id.ad_media));
            adContainer.setHeadlineView(adContainer.findViewById(R.id.ad_headline));
            adContainer.setBodyView(adContainer.findViewById(R.id.ad_body));
            adContainer.setCallToActionView(adContainer.findViewById(R.id.ad_call_to_action));
            adContainer.setIconView(adContainer.findViewById(R.id.ad_app_icon));
            adContainer.setPriceView(adContainer.findViewById(R.id.ad_price));
            adContainer.setStarRatingView(adContainer.findViewById(R.id.ad_stars));
            adContainer.setStoreView(adContainer.findViewById(R.id.ad_store));
            adContainer.setAdvertiserView(adContainer.findViewById(R.id.ad_advertiser));

        }
    }

    /**
     * Takes the adapter only for its context and to build the MediaScanListener callback; a null
     * adapter throws a NullPointerException. The null MIME type list lets the scanner go by the
     * file extension, and any exception from scanFile is logged rather than thrown.
     */
    public static void scanMedia(MediaGridAdapter adapter, String path) {
        if (adapter == null) {
            throw null;
        }
        try {
            MediaScannerConnection.scanFile(adapter.context, new String[]{path}, null,
                    new MediaScanListener(adapter));
        } catch (Exception e) {
            Log.e("exception", "" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Type of the constructor's listener argument; it declares no methods.
     */
    public interface Listener {
    }

    /**
     * Creates the parent folders as needed, then copies src into dest.
     */
    public void copyFile(File src, File dest) throws IOException {

        if (!dest.getParentFile().exists())
            dest.getParentFile().mkdirs();

        // An existing target counts as already saved: the user sees a toast, and nothing is copied
        // or refreshed.
        if (!dest.exists()) {
            dest.createNewFile();
        } else {
            Toast.makeText(context, "Image Already Saved", Toast.LENGTH_SHORT).show();
            return;
        }

        FileChannel source = null;
        FileChannel destination = null;
        // Channels are closed in finally, so both are released even when transferFrom throws. The
        // saved list is refreshed only after the copy succeeds; a failed copy removes the target,
        // so a later save tries again.
        try {
            source = new FileInputStream(src).getChannel();
            destination = new FileOutputStream(dest).getChannel();
            // Asks transferFrom for source.size() bytes, written from offset 0 of the new file in
            // a single call.
            destination.transferFrom(source, 0, source.size());

            // Runs only after the transfer returns, so a failed copy skips the dialog.
            AdUtils.showLoadingDialog(context);

            // SavedFragment.instance is a static reference; the refresh is skipped when it is
            // null.
            if (SavedFragment.instance != null) {
                SavedFragment.instance.loadSavedStatuses();
            }
        } catch (IOException e) {
            dest.delete();
            throw e;
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * Reads the stored count from CountStore, resets or advances it, saves the result with
     * saveCount and sends a value to every listener. With maxCount 6: an empty store saves and
     * sends 1; a stored "3" saves and sends 4; a stored "6" saves and sends 7; a stored "7" is
     * above 6, so 0 is saved while "7" is still sent.
     */
    public void updateCount() {
        int count = 1;
        if (CountStore.getCount(context).length() > 0) {
            // A non-numeric stored value makes parseInt throw NumberFormatException, which this
            // method does not catch.
            count = Integer.parseInt(CountStore.getCount(context));
            if (count > maxCount) {
                saveCount(0);
            } else {
                count++;
                saveCount(count);
            }
        } else {
            saveCount(count);
        }
        countText = String.valueOf(count);


        // The contains check keeps mainActivity from being added twice, and the remove after the
        // loop leaves listeners as it was before the call.
        if (!listeners.contains(mainActivity)) {
            listeners.add(mainActivity);
        }

        for (CountListener listener : listeners) {
            Log.v("KKKKKKKKK", "" + countText);
            listener.onCountUpdated(countText, this.context);
        }

        listeners.remove(mainActivity);
    }

    public void saveCount(int value) {
        // Stores the value as a string under key "ALL" in the private "PREFRENCE" preferences;
        // commit() writes synchronously on the calling thread.
        context.getSharedPreferences("PREFRENCE", Context.MODE_PRIVATE).edit().putString("ALL", String.valueOf(value)).commit();
    }

    /**
     * Directories are copied recursively into a same-named folder under the target. Any exception,
     * including one from an unreadable directory, is printed and told to the user; callers go on
     * to scan and count even after a failed copy.
     */
    public void copyFiles(String src, String dest) {
        try {
            File file = new File(src);
            // The target keeps the source's name: src /a/b.jpg with dest /x gives /x/b.jpg.
            File destFile = new File(dest, file.getName());
            if (file.isDirectory()) {
                for (String path : file.list()) {
                    // Each child is copied into destFile, so /a/dir/c.jpg lands at /x/dir/c.jpg.
                    copyFiles(new File(file, path).getPath(), destFile.getPath());
                }
                return;
            }
            copyFile(file, destFile);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Status Not Saved", Toast.LENGTH_SHORT).show();
        }
    }

    public void shareFile(String type, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
