/*
 * Shows one stored sticker pack, with its name, publisher, a header image and a four-column grid
 * of sticker previews, and lets the user send it to the messaging app or delete it. Every method
 * reads the static selectedPack, which the caller sets before launch. addToWhatsApp checks which
 * of the two app packages is installed and whether each already lists the pack, then sends an
 * enable-pack intent either through a chooser or to one package; onActivityResult handles the
 * reply under request code 200. Deleting removes the sticker files and the database row and then
 * returns to the list screen, as the back action does.
 */
package status.saver.whatsapp.whatsticker;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import app.adapters.ImagePreviewAdapter;
import app.ads.InterstitialAdManager;
import app.ads.SpacingItemDecoration;
import app.ui.dialog.DeleteDialog;
import sticker.pack.db.StickerPack;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import status.saver.whatsapp.R;
import status.saver.whatsapp.utlity.MyApplication;

/**
 * Shows the pack held in the static selectedPack, which must be set before launch. onCreate reads
 * it without a null check, and stickers must hold at least one entry.
 */
public class StickerPackDetailedActivity extends AppCompatActivity {
    public RecyclerView imageRecycler;
    /**
     * Filled once from selectedPack.stickers at the end of onCreate; the preview adapter holds
     * this same list.
     */
    public ArrayList<Uri> stickerUris = new ArrayList<>();
    public ImagePreviewAdapter imageAdapter;
    public TextView packNameText, authorNameText;
    public AdManagerAdView adView;
    public LinearLayout addToWhatsAppLayout;
    public ImageView deleteIcon;
    public ImageView trayIcon;
    public static StickerPack selectedPack;

    /**
     * Puts the action, pack id, provider authority and name on the intent but sets no target
     * package, so callers either wrap it in a chooser or pin a package. The log lines change
     * nothing in the intent, but they dereference selectedPack and its stickers list, so both must
     * be non-null here.
     */
    public final Intent createIntentToAddStickerPack(String identifier, String stickerPackName) {

        Intent intent = new Intent();
        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", identifier);
        intent.putExtra("sticker_pack_authority", "status.saver.whatsapp.stickercontentprovider");
        intent.putExtra("sticker_pack_name", stickerPackName);
        Log.d("tag", "createIntentToAddStickerPack: name ==>" + selectedPack.name);
        Log.d("tag", "createIntentToAddStickerPack: publisher ==> " + selectedPack.publisher);
        Log.d("tag", "createIntentToAddStickerPack: tray image file  ==>" + selectedPack.trayImageFile);
        Log.d("tag", "createIntentToAddStickerPack: identifier  ==>" + selectedPack.identifier);
        Log.d("tag", "createIntentToAddStickerPack: whiteList ==>" + selectedPack.isWhitelisted);
        Log.d("tag", "createIntentToAddStickerPack: cache  ==>" + selectedPack.avoidCache);
        Log.d("tag", "createIntentToAddStickerPack: image data version  ==>" + selectedPack.imageDataVersion);

        for (String stickerPath : selectedPack.stickers) {
            Log.d("tag", "createIntentToAddStickerPack: sticker path  ==> " + stickerPath);
        }

        return intent;

    }

    /**
     * Decision trace: with both packages installed and the pack listed only by com.whatsapp,
     * isRegularAdded is true and isSmbAdded is false, so the chooser branch and the first
     * single-package branch are skipped and the intent goes to com.whatsapp.w4b. If neither lists
     * it, a chooser opens. A null selectedPack does nothing at all.
     */
    public void addToWhatsApp(View view) {

        if (selectedPack != null) {
            String identifier = selectedPack.identifier;
            String stickerPackName = selectedPack.name;

            try {
                // Any exception from these install checks or the provider queries is caught below
                // and shown as the same update prompt.
                boolean isWhatsappInstalled = WhitelistCheck.isPackageInstalled("com.whatsapp", getPackageManager());
                boolean isWhatsAppSmbInstalled = WhitelistCheck.isPackageInstalled("com.whatsapp.w4b", getPackageManager());
                if (isWhatsappInstalled || isWhatsAppSmbInstalled) {
                    boolean isRegularAdded = WhitelistCheck.isWhitelistedFromProvider(this, identifier, "com.whatsapp");
                    boolean isSmbAdded = WhitelistCheck.isWhitelistedFromProvider(this, identifier, "com.whatsapp.w4b");
                    if (!isRegularAdded && !isSmbAdded) {
                        try {
                            // The chooser lets the user pick a receiving app; request code 200 is
                            // the one onActivityResult handles.
                            startActivityForResult(Intent.createChooser(createIntentToAddStickerPack(identifier, stickerPackName), getString(R.string.add_to_whatsapp)), 200);
                            return;
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(this, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    if (!isRegularAdded) {
                        startAddPackFor(identifier, stickerPackName, "com.whatsapp");
                        return;
                    }
                    if (!isSmbAdded) {
                        startAddPackFor(identifier, stickerPackName, "com.whatsapp.w4b");
                        return;
                    }
                }
                // Reached when neither package is installed, or when both already list the pack.
                Toast.makeText(this, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                Log.e("TAG", "error adding sticker pack to WhatsApp", e);
                Toast.makeText(this, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Pinning the package skips the chooser and sends the intent to that one app; a missing
     * handler shows the update prompt instead of crashing.
     */
    public final void startAddPackFor(String identifier, String stickerPackName, String whatsAppPackage) {
        Intent intent = createIntentToAddStickerPack(identifier, stickerPackName);
        intent.setPackage(whatsAppPackage);
        try {
            startActivityForResult(intent, 200);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
        }
    }

    // onActivity for Add whatsapp
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 is handled; any other code just returns after the superclass call.
        switch (requestCode) {
            case 200: {
                // A cancel with no data returns silently, and a cancel that carries a
                // validation_error extra is only logged. A cancel without that extra shows the
                // not-added dialog and, with no return after it, also reaches the interstitial
                // below, as RESULT_OK does. Any other result code returns.
                if (resultCode == android.app.Activity.RESULT_CANCELED) {
                    if (data == null) {
                        return;
                    }
                    String validationError = data.getStringExtra("validation_error");
                    if (validationError != null) {
                        Log.e("TAG", "Validation failed:" + validationError);
                        return;
                    }
                    new StickerPackNotAddedDialog().show(getSupportFragmentManager(), "sticker_pack_not_added");
                } else if (resultCode != android.app.Activity.RESULT_OK) {
                    return;
                }


                InterstitialAdManager.getInstance().showInterstitial(this, null);


                return;
            }
        }
    }




    /**
     * Ad configuration is set before either ad loads, and selectedPack is read directly in the
     * steps that follow.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sticker_pack_detailed);


        /// Set Test Device Add
        List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
        List<String> deviceIds = new ArrayList<>();
        deviceIds.clear();
        if (testDeviceIds != null) {
            deviceIds.addAll(testDeviceIds);
        }
        MobileAds.setRequestConfiguration(new RequestConfiguration(-1, -1, null, deviceIds));

        // Load Inigteristial Ads......
        InterstitialAdManager.getInstance().loadInterstitial(this);

        // Load Banner Ads ......
        adView = findViewById(R.id.adManagerAdView);
        InterstitialAdManager.loadBannerAd(this, adView);

        trayIcon = findViewById(R.id.trayIconIV);
        imageRecycler = findViewById(R.id.packImageRV);

        packNameText = findViewById(R.id.packNameTV);
        authorNameText = findViewById(R.id.authNameTV);

        addToWhatsAppLayout = findViewById(R.id.addWPLL);
        deleteIcon = findViewById(R.id.deleteIV);

        packNameText.setText(selectedPack.name);
        authorNameText.setText(selectedPack.publisher);


        findViewById(R.id.back).setOnClickListener(v -> {
            onBackPressed();
        });



        // The header image is decoded from the first sticker file, not from trayImageFile. The
        // tray file is used only for the size log, where integer division gives whole kilobytes:
        // 2500 bytes logs 2, and a missing file logs 0.
        trayIcon.setImageBitmap(BitmapFactory.decodeFile(selectedPack.stickers.get(0)));
        long size = new File(selectedPack.trayImageFile).length();
        Log.d("TAG", "onCreate: tray size " + (size / 1024));

        imageRecycler.addItemDecoration(new SpacingItemDecoration(10));
        imageRecycler.setHasFixedSize(true);
        // Four columns in vertical orientation, not reversed.
        imageRecycler.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        // The adapter starts on an empty list, which the loop below fills before notifying it.
        imageAdapter = new ImagePreviewAdapter(this, stickerUris);
        imageRecycler.setAdapter(imageAdapter);

        addToWhatsAppLayout.setOnClickListener(this::addToWhatsApp);

        // DeleteDialog is given deletePack as a method reference to call back.
        deleteIcon.setOnClickListener(view -> new DeleteDialog(this, this::deletePack).show());

        // One file URI per sticker path, in the same order as the stickers list.
        for (String path : selectedPack.stickers) {
            stickerUris.add(Uri.fromFile(new File(path)));
        }
        // notify the adapter that the data set changed
        imageAdapter.mObservable.notifyChanged();
    }




    /**
     * StickerPackNotAddedDialog displays a dialog which prompts the user
     * to update WhatsApp and can open the Play Store
     */
    public static final class StickerPackNotAddedDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Fields are written straight into the builder's params instead of through its setter
            // methods.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // message, cancelable flag and buttons are set on the builder's params
            AlertController.AlertParams params = builder.P;
            params.mMessage = params.mContext.getText(R.string.add_pack_fail_prompt_update_whatsapp);
            builder.P.mCancelable = true;
            // The positive button, labelled Cancel, only dismisses the dialog.
            builder.P.mPositiveButtonText = "Cancel";
            builder.P.mPositiveButtonListener = (dialog, id) -> dismissInternal(false, false);
            builder.P.mNeutralButtonText = builder.P.mContext.getText(R.string.add_pack_fail_prompt_update_play_link);
            // Picks a store page: with both packages installed it opens the developer page, with
            // only one it opens that app's page, and with neither nothing happens. The getActivity
            // check guards against a click arriving after the fragment has detached.
            builder.P.mNeutralButtonListener = (dialog, id) -> {
                if (getActivity() != null) {
                    final PackageManager packageManager = getActivity().getPackageManager();
                    boolean isWhatsappInstalled = WhitelistCheck.isPackageInstalled("com.whatsapp", packageManager);
                    boolean isWhatsAppSmbInstalled = WhitelistCheck.isPackageInstalled("com.whatsapp.w4b", packageManager);
                    if (isWhatsappInstalled && isWhatsAppSmbInstalled) {
                        //both are installed, which means there are multiple apps from this developer
                        openPlayStore("https://play.google.com/store/apps/developer?id=WhatsApp+Inc.");
                    } else if (isWhatsappInstalled) {
                        openPlayStore("http://play.google.com/store/apps/details?id=com.whatsapp");
                    } else if (isWhatsAppSmbInstalled) {
                        openPlayStore("http://play.google.com/store/apps/details?id=com.whatsapp.w4b");
                    }
                }
            };
            return builder.create();
        }

        // method to open playStore
        public final void openPlayStore(String packageUrl) {
            // Restricting the intent to the store's package means a device without the store app
            // throws ActivityNotFoundException, which shows a toast instead.
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(packageUrl));
            intent.setPackage("com.android.vending");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), R.string.cannot_find_play_store, Toast.LENGTH_LONG).show();
            }
        }
    }




    @Override
    public void onBackPressed() {
        // Going back starts the list screen anew and finishes this one, rather than returning to
        // whatever screen is below it.
        startActivity(new Intent(this, StickerMainActivity.class));
        finish();
    }


    /**
     * Each file delete ignores its boolean result, so one missing file does not stop the rest. The
     * database row is then removed and the list screen is started, and its onResume reloads the
     * packs without this one.
     */
    public void deletePack() {
        for (String path : selectedPack.stickers) {
            new File(path).delete();
        }
        // The delete runs on the calling thread before the toast and the screen switch.
        MyApplication.database.stickerPackDao().delete(selectedPack);
        Toast.makeText(this, "Sticker Pack delete successful...", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, StickerMainActivity.class));
        finish();
    }
}
