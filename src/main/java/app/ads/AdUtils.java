/*
 * Static helpers and shared state for the app's screens: media-type detection from a URI or a file
 * name, network and installed-package checks, a rate-or-exit dialog, and a loading dialog that
 * requests a native ad while a progress bar fills. The loading dialog builds its ad loader
 * directly from the ads library's internal builder classes. It keeps the latest loaded ad in the
 * static nativeAd so that the next load can release it. A background thread counts progress in the
 * static progressCount and posts each bar update through the static handler.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.util.AdsLog;
import com.google.android.gms.ads.nativead.NativeAd;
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
import com.google.android.gms.internal.ads.MediaContentImpl;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import com.google.android.gms.internal.ads.NativeAdImpl;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.RemoteAdLoaderBuilder;

import java.util.ArrayList;

import app.status.model.MediaEntry;
import app.status.model.SelectableItem;

import status.saver.whatsapp.R;

public class AdUtils {

    public static ArrayList<SelectableItem> galleryItems = new ArrayList<SelectableItem>();
    public static ArrayList<MediaEntry> sliderItems;

    /**
     * Holds the most recently loaded native ad. Each successful load in showLoadingDialog destroys
     * the previous one before replacing it, so this field holds at most one live ad.
     */
    public static NativeAd nativeAd;

    public static ProgressDialog progressDialog;
    public static int sliderOpenCount;
    public static int selectedMessenger = 1;
    public static int sliderSource;
    /**
     * A Handler built with no arguments binds to the looper of the thread that initializes this
     * class, and every posted bar update runs there.
     */
    public static Handler handler = new Handler();
    /**
     * Written by the counter thread and read by the posted updates. Each showLoadingDialog call
     * resets it from the bar's current progress, and it then rises in steps of 5.
     */
    public static int progressCount = 0;

    public static String getMimeType(Context context, Uri uri) {
        String mimeType = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            ContentResolver cr = context.getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap
                    .getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.toLowerCase());
        }

        return mimeType;
    }

    /**
     * Matches by substring rather than suffix and checks images first, so "a.jpg.mp4" is "image".
     * Matching is case-sensitive: ".HEIC" matches only in upper case and the other extensions only
     * in lower case, so "IMG.JPG" gives "". Audio extensions such as .m4a or .wma also count as
     * "video". When nothing matches, the result is the empty string.
     */
    public static String getMediaType(String name) {
        String type = "";
        if (name.contains(".jpg") || name.contains(".jpeg") || name.contains(".png") || name.contains(".webp") || name.contains(".HEIC")) {
            type = "image";
        } else if (name.contains(".mp4") || name.contains(".m4a") || name.contains(".m4v") || name.contains(".f4v") || name.contains(".f4a") || name.contains(".m4b") || name.contains(".m4r") || name.contains(".f4b") || name.contains(".flv") || name.contains(".avi") || name.contains(".webm") || name.contains(".wmv") || name.contains(".wma") || name.contains(".asf") || name.contains(".ogg") || name.contains(".oga") || name.contains(".ogv") || name.contains(".ogx") || name.contains(".mov")) {
            type = "video";
        }

        return type;

    }


    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean wifiAvailable = false;
        boolean mobileAvailable = false;
        // getNetworkInfo returns null when the device has no network of that type, hence the null
        // checks.
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null) {
            wifiAvailable = networkInfo.isConnected();
        }
        if (wifiAvailable) {
            return true;
        }
        networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo != null) {
            mobileAvailable = networkInfo.isConnected();
        }
        if (mobileAvailable) {
            return true;
        }
        // Reached only when neither Wi-Fi nor mobile reports connected. The active network also
        // covers other transports, such as Ethernet.
        networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }


    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // With flags 0 this only looks the package up. NameNotFoundException means the package
            // is absent or not visible to this app, and that exception becomes the false result.
            pm.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shows a title-less dialog with two actions. The rate card stores the rateOrNot flag and
     * opens this app's store page. The exit area finishes the calling activity. Any failure while
     * building the dialog is printed and no dialog appears.
     */
    public static void showRateDialog(final Activity activity) {
        try {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.rate_dialog);
            // Clears the default window background so that only the layout's own views are drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            CardView rateCard = dialog.findViewById(R.id.cv_rate);
            rateCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Stored as the string "true", not as a boolean. commit() writes
                    // synchronously, so the flag is saved before the store opens.
                    AppPrefs.getPrefs().edit().putString("rateOrNot", "true").commit();

                    try {
                        try {
                            // When no installed app can handle the store URL, this throws
                            // ActivityNotFoundException and the user sees a toast instead.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(activity, R.string.cannot_find_play_store, Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            RelativeLayout exitLayout = dialog.findViewById(R.id.rl_exit);
            exitLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Exit closes the host activity as well as the dialog.
                    activity.finish();
                    dialog.dismiss();
                }
            });


            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows a non-cancelable dialog while it requests a native ad for the unit id stored in
     * AppPrefs. An ad that arrives is rendered into the dialog's placeholder. The dialog closes
     * itself once the counter reaches the bar's maximum. For a bar that starts at 0 with a maximum
     * of 100, that takes 20 steps of 200 ms, about 4 s.
     */
    public static void showLoadingDialog(final Context context) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The back button cannot close the dialog; only the counter thread dismisses it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.progress_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            ProgressBar bar = dialog.findViewById(R.id.pBar);
            TextView progressText = dialog.findViewById(R.id.tView);
            String nativeId = AppPrefs.getNativeId();
            Preconditions.checkNotNull(context, "context cannot be null");
            ClientApiBroker apiFactory = ClientApiHolder.instance.clientApiBroker;
            MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
            // Assembles the remote loader builder from the client API broker and a mediation
            // adapter creator, keyed by the ad unit id.
            RemoteAdLoaderBuilder loaderBuilder = new AdLoaderBuilderCreator(apiFactory, context, nativeId, adapterCreator).create(context, false);

            // Runs when an ad arrives. It takes over the static nativeAd slot, fills a freshly
            // inflated ad view, and swaps that view into the dialog's placeholder.
            NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    // Release the previously shown ad before replacing it.
                    if (AdUtils.nativeAd != null) {
                        AdUtils.nativeAd.destroy();
                    }

                    AdUtils.nativeAd = nativeAd;

                    FrameLayout adPlaceholder = dialog.findViewById(R.id.fl_adplaceholder);
                    // Inflated with no parent because it is added to the placeholder at the end.
                    NativeAdView adView = (NativeAdView) dialog.getLayoutInflater().inflate(R.layout.ad_unified, null);
                    NativeAd ad = AdUtils.nativeAd;

                    // Set the media view.
                    adView.setMediaView(adView.findViewById(R.id.ad_media));

                    // Set other ad assets.
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    // Each asset view is registered with the ad view before setNativeAd is called
                    // below.
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                    adView.setStoreView(adView.findViewById(R.id.ad_store));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                    ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
                    adView.getMediaView().setMediaContent(ad.getMediaContent());

                    // Hide the optional assets that the ad does not provide.
                    if (ad.getBody() == null) {
                        // Missing optional text assets use INVISIBLE, which keeps their space in
                        // the layout. Only the icon uses GONE and gives its space up.
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(ad.getBody());
                    }

                    if (ad.getCallToAction() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
                    }

                    // Casting to NativeAdImpl requires the loaded ad to be that concrete class.
                    // The icon's drawable is then read from its icon field.
                    if (((NativeAdImpl) ad).icon == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(
                                ((NativeAdImpl) ad).icon.drawable);
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    if (ad.getPrice() == null) {
                        adView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getPriceView()).setText(ad.getPrice());
                    }

                    if (ad.getStore() == null) {
                        adView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getStoreView()).setText(ad.getStore());
                    }

                    if (ad.getStarRating() == null) {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar) adView.getStarRatingView())
                                .setRating(ad.getStarRating().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }

                    if (ad.getAdvertiser() == null) {
                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }

                    adView.setNativeAd(ad);

                    ((MediaContentImpl) ad.getMediaContent()).getVideoController();

                    // Clearing the placeholder first makes a repeated load replace the shown ad
                    // instead of stacking a second one.
                    adPlaceholder.removeAllViews();
                    adPlaceholder.addView(adView);

                }
            };
            try {
                // The builder works through remote calls. If registering the listener fails, the
                // failure is only logged and the load goes ahead without a native-ad listener.
                loaderBuilder.forNativeAd(new NativeAdLoadedListenerWrapper(nativeAdListener));
            } catch (RemoteException e) {
                AdsLog.warn("Failed to add google native ad listener", e);
            }

            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Only failures are logged here; a successful load is handled by the native-ad
                    // listener above.
                    Log.e("loadAdError....", "" + loadAdError.getMessage());
                }


            };
            try {
                loaderBuilder.withAdListener(new AdListenerWrapper(adListener));
            } catch (RemoteException e) {
                AdsLog.warn("Failed to set AdListener.", e);
            }

            AdLoader adLoader;
            try {
                // build() can fail with RemoteException. In that case an AdLoader around a
                // LocalAdLoader is used instead, and loadAd still runs on it.
                adLoader = new AdLoader(context, loaderBuilder.build(), AdRequestParcelFactory.instance);
            } catch (RemoteException e) {
                AdsLog.error("Failed to build AdLoader.", e);
                LocalAdLoaderBuilder fallbackBuilder = new LocalAdLoaderBuilder();
                adLoader = new AdLoader(context, new LocalAdLoader(fallbackBuilder), AdRequestParcelFactory.instance);
            }

            AdRequestDataBuilder requestBuilder = new AdRequestDataBuilder();
            // One test-device id is attached to the request. loadAd returns at once, and the
            // result arrives later through the listeners above.
            requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            adLoader.loadAd(new AdRequestData(requestBuilder));

            // Starting from the bar's value also resets the static left over from an earlier
            // dialog.
            progressCount = bar.getProgress();

            // Advance the bar by 5 every 200 ms and close the dialog once it is full.
            new Thread(new Runnable() {
                public void run() {
                    // The loop bound is fixed at 100, while dismissal compares against
                    // bar.getMax(). With a maximum of 100 and a start of 0, the loop posts 5, 10,
                    // … 100 and dismisses after the 20th sleep.
                    while (progressCount < 100) {

                        progressCount = progressCount + 5;

                        // The posted runnable reads progressCount when it runs, not when it is
                        // posted. It can therefore show a value the thread has already advanced
                        // past.
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                bar.setProgress(progressCount);
                                progressText.setText(progressCount + "/" + bar.getMax());
                            }
                        });
                        try {
                            Thread.sleep(200);
                            // Tested on the count, not the bar, since the posted update may not
                            // have reached the bar yet; dismiss hands over to the dialog's thread.
                            if (progressCount >= bar.getMax()) {
                                dialog.dismiss();
                            }
                        } catch (InterruptedException e) {
                            // Catching the exception clears the interrupt, so the loop keeps
                            // counting.
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
            dialog.show();
        } catch (Exception e) {
            // Any failure while building the dialog or the loader is only printed, and no dialog
            // is shown.
            e.printStackTrace();
        }

    }

}
