/*
 * Wires each cleaner entry button to its screen class. A tap hands an Intent for that class to the
 * interstitial manager instead of starting it directly, and the back button finishes the activity.
 * openOnClick holds the shared click wiring, so each button needs one line.
 */
package status.saver.whatsapp.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialAdManager;

import status.saver.whatsapp.Fragment.cleaner.AudioFragment;
import status.saver.whatsapp.Fragment.cleaner.DocumentFragment;
import status.saver.whatsapp.Fragment.cleaner.GifFragment;
import status.saver.whatsapp.Fragment.cleaner.RootImagesFragment;
import status.saver.whatsapp.Fragment.cleaner.RootVideoFragment;
import status.saver.whatsapp.Fragment.cleaner.StickerFragment;
import status.saver.whatsapp.Fragment.cleaner.VoiceNotesFragment;
import status.saver.whatsapp.R;

/**
 * Cleaner hub: one entry per media folder screen, each opened through the interstitial manager.
 */
public class WhatsAppCleanerActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp_cleaner);

        findViewById(R.id.back).setOnClickListener(v -> finish());
        openOnClick(R.id.imagesBtn, RootImagesFragment.class);
        openOnClick(R.id.videosBtn, RootVideoFragment.class);
        openOnClick(R.id.audioBtn, AudioFragment.class);
        openOnClick(R.id.documentsBtn, DocumentFragment.class);
        openOnClick(R.id.gifsBtn, GifFragment.class);
        openOnClick(R.id.stickersBtn, StickerFragment.class);
        openOnClick(R.id.voiceNotesBtn, VoiceNotesFragment.class);
    }

    /**
     * entryId must exist in activity_whatsapp_cleaner; otherwise findViewById returns null and
     * setting the listener throws. A fresh Intent, with this activity as context, is built on each
     * click.
     */
    public void openOnClick(int entryId, Class<?> screen) {
        findViewById(entryId).setOnClickListener(v -> InterstitialAdManager.getInstance()
                .showInterstitial(WhatsAppCleanerActivity.this, new Intent(WhatsAppCleanerActivity.this, screen)));
    }
}
