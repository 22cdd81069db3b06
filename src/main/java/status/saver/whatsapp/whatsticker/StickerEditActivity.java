/*
 * Hosts the sticker image editor: the image path comes in the "image" extra and is decoded once
 * into bitmap, which seeds a MainEditFragment in fragContainer. Other editing fragments are
 * swapped in through replaceFragment, which removes the current fragment and adds the new one in
 * two separate commits without a back stack entry. Because nothing goes on the back stack, back
 * presses are handled here with a dialog. From a sub-fragment it returns to a fresh main editor,
 * and from the main editor it closes the screen.
 */
package status.saver.whatsapp.whatsticker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import app.ads.InterstitialAdManager;
import app.ui.dialog.DeleteDialog;
import app.sticker.edit.MainEditFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import status.saver.whatsapp.R;

public class StickerEditActivity extends AppCompatActivity {

    /**
     * Bitmap decoded from the original file; resetFragment always starts from this, not from
     * edited output.
     */
    public Bitmap bitmap;
    public String imagePath;
    public AdManagerAdView adView;

    /**
     * Discards the current editor state by building a new MainEditFragment from the original
     * bitmap.
     */
    public void resetFragment() {
        replaceFragment(new MainEditFragment(bitmap));
    }

    public void replaceFragment(Fragment fragment) {
        // The remove is committed before the add is built, and committed transactions run in that
        // order.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragContainer);
        if (currentFragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = new BackStackRecord(fm);
            ft.remove(currentFragment);
            ft.commit();
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = new BackStackRecord(fragmentManager);
        // The fragment is added straight to the container with an open transition and no back
        // stack entry.
        fragmentTransaction.doAddOp(R.id.fragContainer, fragment, null, 1);
        fragmentTransaction.mTransition = FragmentTransaction.TRANSIT_FRAGMENT_OPEN;
        fragmentTransaction.commit();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_edit);

        // Register the test device for mobile ads
        List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
        List<String> deviceIdList = new ArrayList<>();
        deviceIdList.clear();
        if (testDeviceIds != null) {
            deviceIdList.addAll(testDeviceIds);
        }
        MobileAds.setRequestConfiguration(new RequestConfiguration(-1, -1, null, deviceIdList));

        // Create an ad request.
        InterstitialAdManager.getInstance().loadInterstitial(this);

        adView = findViewById(R.id.adManagerAdView);
        InterstitialAdManager.loadBannerAd(this, adView);

        imagePath = getIntent().getStringExtra("image");
        // The bitmap is decoded even on re-creation so that resetFragment still has an image.
        bitmap = BitmapFactory.decodeFile(imagePath);

        // A re-created editor already holds the fragment the system restored.
        if (savedInstanceState != null) {
            return;
        }
        MainEditFragment mainEditFragment = new MainEditFragment(bitmap);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = new BackStackRecord(fragmentManager);
        fragmentTransaction.doAddOp(R.id.fragContainer, mainEditFragment, null, 1);
        fragmentTransaction.mTransition = FragmentTransaction.TRANSIT_FRAGMENT_OPEN;
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragContainer);
        DeleteDialog dialog;
        // Any fragment other than MainEditFragment, including none, gets a dialog whose callback
        // resets to the main editor; the main editor's dialog finishes the activity instead.
        if (!(fragment instanceof MainEditFragment)) {
            dialog = new DeleteDialog(this, "Exit",
                    "Are you sure to exit without save changes ?",
                    this::resetFragment);
        } else {
            dialog = new DeleteDialog(this, "Exit",
                    "Are you sure to exit without save changes ?",
                    this::finish);
        }
        dialog.show();
    }
}
