/*
 * Home menu screen that loads one native ad into ad_view and sends the user on to the saver,
 * cleaner or sticker screen. onCreate builds an ad loader from the ads SDK's internal builder
 * classes, attaches NativeAdBinder and AdLoadListener to it, and then starts a single request.
 * Each of the three feature buttons passes its target Intent to
 * InterstitialAdManager.showInterstitial instead of starting the screen itself. Back does not
 * close this screen; it hands control to AdUtils.showRateDialog.
 */
package status.saver.whatsapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.internal.util.AdsLog;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdLoaderBuilderCreator;
import com.google.android.gms.internal.ads.AdRequestData;
import com.google.android.gms.internal.ads.AdRequestDataBuilder;
import com.google.android.gms.internal.ads.AdRequestParcelFactory;
import com.google.android.gms.internal.ads.ClientApiBroker;
import com.google.android.gms.internal.ads.ClientApiCreator;
import com.google.android.gms.internal.ads.ClientApiHolder;
import com.google.android.gms.internal.ads.LocalAdLoader;
import com.google.android.gms.internal.ads.LocalAdLoaderBuilder;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.RemoteAdLoaderBuilder;

import app.config.AdLoadListener;
import app.config.NativeAdBinder;
import app.ads.AppPrefs;
import app.ads.AdUtils;
import app.ads.InterstitialAdManager;

import status.saver.whatsapp.R;
import status.saver.whatsapp.whatsticker.StickerMainActivity;

public class ChoiceActivity extends AppCompatActivity {
    public LinearLayout cleanerButton;
    public LinearLayout saverButton;
    public LinearLayout stickerButton;
    public NativeAd nativeAd;
    public NativeAdView adView;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_choice);


        // adView has to be found before the NativeAdBinder is built, because the binder receives
        // it when it is constructed.
        adView = findViewById(R.id.ad_view);

        // Build the native ad loader for this screen.
        String adUnitId = AppPrefs.getNativeId();
        Preconditions.checkNotNull(this, "context cannot be null");
        // The builder comes from the shared client API broker in ClientApiHolder, together with a
        // fresh mediation adapter creator. create(this, false) gives the remote builder that both
        // listeners are added to below.
        ClientApiBroker clientApi = ClientApiHolder.instance.clientApiBroker;
        MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
        ClientApiCreator<RemoteAdLoaderBuilder> builderCreator = new AdLoaderBuilderCreator(clientApi, this, adUnitId, adapterCreator);
        RemoteAdLoaderBuilder builder = builderCreator.create(this, false);

        NativeAdBinder nativeAdBinder = new NativeAdBinder(this, adView);
        try {
            // Loaded native ads reach nativeAdBinder through this wrapper. If the remote call
            // fails, the failure is only logged and setup carries on without the listener.
            builder.forNativeAd(new NativeAdLoadedListenerWrapper(nativeAdBinder));
        } catch (RemoteException e) {
            AdsLog.warn("Failed to add google native ad listener", e);
        }

        // Set an AdListener on the AdLoader.
        AdLoadListener adLoadListener = new AdLoadListener(this);
        try {
            // As above, a RemoteException here is logged and the loader is still built, only
            // without the ad event listener.
            builder.withAdListener(new AdListenerWrapper(adLoadListener));
        } catch (RemoteException e) {
            AdsLog.warn("Failed to set AdListener.", e);
        }

        AdLoader loader;
        try {
            // build() crosses a remote boundary. On RemoteException a LocalAdLoader is used
            // instead, so loader is set on both paths and loadAd below always runs.
            loader = new AdLoader(this, builder.build(), AdRequestParcelFactory.instance);
        } catch (RemoteException e) {
            AdsLog.error("Failed to build AdLoader.", e);
            loader = new AdLoader(this, new LocalAdLoader(new LocalAdLoaderBuilder()), AdRequestParcelFactory.instance);
        }


        AdRequestDataBuilder adRequest = new AdRequestDataBuilder();
        // Marks one device as a test device for this request only.
        adRequest.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        loader.loadAd(new AdRequestData(adRequest));


        saverButton =  findViewById(R.id.saverBtn);
        cleanerButton =  findViewById(R.id.cleanerBtn);
        stickerButton =  findViewById(R.id.stickerBtn);

        // Opens the app's store listing page, built from the package name. If no app can handle
        // the view intent, a toast is shown and the app does not crash.
        findViewById(R.id.rate).setOnClickListener(v -> {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + ChoiceActivity.this.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            }
            catch (ActivityNotFoundException e) {
                Toast.makeText(ChoiceActivity.this, R.string.cannot_find_play_store, Toast.LENGTH_LONG).show();
            }

        });
        // Any failure while building or starting the share chooser is swallowed, so a tap may do
        // nothing.
        findViewById(R.id.share).setOnClickListener(v -> {
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareSub = ChoiceActivity.this.getResources().getString(R.string.app_name);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "\nNow Download Your Whatsapp Status just click on link and download app : \n\nhttps://play.google.com/store/apps/details?id=" + ChoiceActivity.this.getPackageName() + " \n\n");
                ChoiceActivity.this.startActivity(Intent.createChooser(shareIntent, "choose one"));
            } catch (Exception ignored) {

            }
        });

        // From API 30 (Build.VERSION_CODES.R) on, the saver entry is hidden, so only the cleaner
        // and sticker screens can be reached from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            saverButton.setVisibility(View.GONE);
        } else {
            saverButton.setVisibility(View.VISIBLE);
        }

        // showInterstitial receives the Intent and decides when to start it; this class never
        // calls startActivity for these three screens.
        saverButton.setOnClickListener(v -> InterstitialAdManager.getInstance().showInterstitial(ChoiceActivity.this,new Intent(ChoiceActivity.this, MainActivity.class)));

        cleanerButton.setOnClickListener(v -> InterstitialAdManager.getInstance().showInterstitial(ChoiceActivity.this,new Intent(ChoiceActivity.this, WhatsAppCleanerActivity.class)));

        stickerButton.setOnClickListener(v -> InterstitialAdManager.getInstance().showInterstitial(ChoiceActivity.this,new Intent(ChoiceActivity.this, StickerMainActivity.class)));




    }


    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes this activity directly; whether the screen
        // closes is left to the rate dialog.
        AdUtils.showRateDialog(ChoiceActivity.this);
    }
}
