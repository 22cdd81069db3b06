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

import c.f.b.c.a.a0.b.g1;
import c.f.b.c.h.a.a60;
import c.f.b.c.h.a.f90;
import c.f.b.c.h.a.jt;
import c.f.b.c.h.a.kp;
import c.f.b.c.h.a.kt;
import c.f.b.c.h.a.mr;
import c.f.b.c.h.a.oq;
import c.f.b.c.h.a.sp;
import c.f.b.c.h.a.tq;
import c.f.b.c.h.a.uq;
import c.f.b.c.h.a.vq;
import c.f.b.c.h.a.xt;
import c.f.b.c.h.a.yt;

import com.google.android.gms.ads.nativead.NativeAdView;

import app.config.AdLoadListener;
import app.config.NativeAdBinder;
import app.ads.AppPrefs;
import app.ads.AdUtils;
import app.ads.InterstitialAdManager;

import status.saver.whatsapp.R;
import status.saver.whatsapp.whatsticker.StickerMainActivity;

/**
 * Home screen with the saver, cleaner and sticker entries, a native ad, and rate and share
 * actions.
 */
public class ChoiceActivity extends AppCompatActivity {
    public LinearLayout cleanerButton;
    public LinearLayout saverButton;
    public LinearLayout stickerButton;
    public c.f.b.c.a.d0.b_2 adLoader;
    public NativeAdView adView;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_choice);


        adView = findViewById(R.id.ad_view);

        // Build the native ad loader for this screen.
        String adUnitId = AppPrefs.getNativeId();
        c.f.b.b.i1.e_2.m(this, "context cannot be null");
        tq clientApi = vq.f.b;
        a60 adapterCreator = new a60();
        uq<mr> builderCreator = new oq(clientApi, this, adUnitId, adapterCreator);
        mr builder = builderCreator.d(this, false);

        NativeAdBinder nativeAdBinder = new NativeAdBinder(this, adView);
        try {
            builder.L0(new f90(nativeAdBinder));
        } catch (RemoteException e) {
            g1.j("Failed to add google native ad listener", e);
        }

        // Set an AdListener on the AdLoader.
        AdLoadListener adLoadListener = new AdLoadListener(this);
        try {
            builder.K3(new kp(adLoadListener));
        } catch (RemoteException e) {
            g1.j("Failed to set AdListener.", e);
        }

        c.f.b.c.a.e_2 loader;
        try {
            // The fallback in the catch below also assigns loader, so the ad request always has a
            // loader to call.
            loader = new c.f.b.c.a.e_2(this, builder.l(), sp.a);
        } catch (RemoteException e) {
            g1.g("Failed to build AdLoader.", e);
            loader = new c.f.b.c.a.e_2(this, new xt(new yt()), sp.a);
        }


        jt adRequest = new jt();
        adRequest.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        loader.a(new kt(adRequest));


        saverButton =  findViewById(R.id.saverBtn);
        cleanerButton =  findViewById(R.id.cleanerBtn);
        stickerButton =  findViewById(R.id.stickerBtn);

        // The listing URL is built from getPackageName(), so it always matches the installed
        // package.
        findViewById(R.id.rate).setOnClickListener(v -> {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + ChoiceActivity.this.getPackageName());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            try {
                startActivity(intent);
            }
            catch (ActivityNotFoundException e) {
                Toast.makeText(ChoiceActivity.this, R.string.cannot_find_play_store, Toast.LENGTH_LONG).show();
            }

        });
        findViewById(R.id.share).setOnClickListener(v -> {
            // Any exception while building or launching the chooser is swallowed, so a failed tap
            // has no visible effect.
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

        // On API 30 and above the saver entry is hidden. Its click listener is still set below,
        // but it cannot be tapped while GONE.
        if (Build.VERSION.SDK_INT >= 30) {
            saverButton.setVisibility(View.GONE);
        } else {
            saverButton.setVisibility(View.VISIBLE);
        }

        // The target activity is not started here. Its Intent is handed to InterstitialAdManager
        // together with this activity.
        saverButton.setOnClickListener(v -> InterstitialAdManager.getInstance().showInterstitial(ChoiceActivity.this,new Intent(ChoiceActivity.this, MainActivity.class)));

        cleanerButton.setOnClickListener(v -> InterstitialAdManager.getInstance().showInterstitial(ChoiceActivity.this,new Intent(ChoiceActivity.this, WhatsAppCleanerActivity.class)));

        stickerButton.setOnClickListener(v -> InterstitialAdManager.getInstance().showInterstitial(ChoiceActivity.this,new Intent(ChoiceActivity.this, StickerMainActivity.class)));




    }


    @Override
    public void onBackPressed() {
        // Back never finishes this screen directly; it only shows the rate dialog, and
        // super.onBackPressed() is not called.
        AdUtils.showRateDialog(ChoiceActivity.this);
    }
}
