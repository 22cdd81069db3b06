/*
 * Screen for building a custom sticker pack from gallery photos. The add button checks the pack
 * and author names, configures the shared picker settings and opens the picker. Its result comes
 * back in onActivityResult, where ImportImagesTask appends the picked URIs to selectedImages, the
 * same list the grid adapter shows. Saving runs CreatePackTask, which converts each image to a
 * 512x512 WEBP sticker, writes a tray icon, stores the pack in the Room database and sends it as
 * JSON to the sticker content provider. The pack identifier is fixed in onCreate and names the
 * pack's sticker folder.
 */
package status.saver.whatsapp.whatsticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.sangcomz.fishbun.Fishton;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;
import com.sangcomz.fishbun.bean.Album;
import com.sangcomz.fishbun.ui.album.AlbumActivity;
import com.sangcomz.fishbun.ui.picker.PickerActivity;

import app.adapters.PackImageAdapter;
import app.ads.FileUtils;
import app.ads.InterstitialAdManager;
import app.ads.SpacingItemDecoration;
import app.sticker.StickerFiles;
import sticker.pack.db.StickerPack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import status.saver.whatsapp.R;
import status.saver.whatsapp.utlity.MyApplication;
import status.saver.whatsapp.whatsticker.db.StickerContentProvider;

public class AddPackActivity extends AppCompatActivity implements PackImageAdapter.PackImageListener {

    /**
     * URIs of the images chosen for the pack, in insertion order; the adapter is given this same
     * list, and both the import task and the edit result change it.
     */
    public ArrayList<Uri> selectedImages = new ArrayList<>();
    public FloatingActionButton addImageFab;
    public RecyclerView imagesRecyclerView;
    public PackImageAdapter imageAdapter;
    public EditText packNameEditText, authNameEditText;
    public TextView savePackTextView, hintTextView;
    public String packName, authorName;
    /**
     * Absolute paths of sticker files written by the last CreatePackTask run; onBackPressed
     * deletes these files.
     */
    public ArrayList<String> stickerPaths = new ArrayList<>();
    /**
     * Index of the image to be replaced by an edit result; -1 means none, and such a result is
     * then ignored.
     */
    public int selectedIndex = -1;
    /**
     * Pack under construction; only its identifier is set before saving, and the rest is filled in
     * by CreatePackTask.
     */
    public StickerPack stickerPack = new StickerPack();


    /**
     * Appends every URI in order, keeping duplicates; it is called from ImportImagesTask off the
     * main thread.
     */
    public static void addImages(AddPackActivity activity, ArrayList<Uri> uris) {
        for (Uri uri : uris) {
            activity.selectedImages.add(uri);
        }

    }

    public AdManagerAdView adView;

    public void onAddImageClicked(View view) {
        packName = packNameEditText.getText().toString();
        authorName = authNameEditText.getText().toString();

        // The names are checked before the picker opens; an empty field gets an error and is
        // cleared, and the picker is not started.
        if (TextUtils.isEmpty(packName)) {
            packNameEditText.setError("pack name not available");
            packNameEditText.setText("");
        } else if (TextUtils.isEmpty(authorName)) {
            authNameEditText.setError("author name not available");
            authNameEditText.setText("");
        } else {
            // Configure the image picker for the remaining sticker slots
            WeakReference<Activity> activityReference = new WeakReference<>(this);
            Context context = null;
            WeakReference<Fragment> fragmentReference = new WeakReference<>(null);
            GlideAdapter pickerImageAdapter = new GlideAdapter();
            Fishton pickerConfig = Fishton.FishtonHolder.INSTANCE;
            // Fishton is one shared instance, so it is refreshed and then fully configured here
            // before each launch.
            pickerConfig.refresh();
            pickerConfig.imageAdapter = pickerImageAdapter;
            // The picker limit is the room left under 30 images; for example, 28 selected leaves
            // 2, and at 30 or more the limit is held at 1 rather than 0 or less.
            int maxSelection = 30 - selectedImages.size();
            pickerConfig.maxCount = maxSelection <= 0 ? 1 : maxSelection;
            pickerConfig.photoSpanCount = 3;
            pickerConfig.colorActionBar = Color.parseColor("#6CD369");
            pickerConfig.colorStatusBar = Color.parseColor("#6CD369");
            pickerConfig.isStatusBarLight = true;
            pickerConfig.colorActionBarTitle = Color.parseColor("#ffffff");
            pickerConfig.albumPortraitSpanCount = 1;
            pickerConfig.albumLandscapeSpanCount = 2;
            pickerConfig.hasButtonInAlbumActivity = true;
            pickerConfig.hasCameraInPickerPage = true;
            pickerConfig.exceptGif = true;
            pickerConfig.isAutomaticClose = false;
            pickerConfig.drawableHomeAsUpIndicator = ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_back_ios_24);
            pickerConfig.drawableDoneButton = ContextCompat.getDrawable(this, R.drawable.ic_done);
            pickerConfig.titleAlbumAllView = "All of your photos";
            pickerConfig.titleActionBar = "Select Images";
            pickerConfig.messageLimitReached = "You can't select any more.";
            pickerConfig.messageNothingSelected = "I need a photo!";
            pickerConfig.colorSelectCircleStroke = Color.parseColor("#6CD369");

            // The reference was just created from this activity, so activity is non-null here and
            // context becomes this activity; the fragment branches do not run.
            Activity activity = activityReference.get();
            Fragment fragment = fragmentReference.get();
            if (activity != null) {
                context = activity;
            } else if (fragment != null) {
                context = fragment.getActivity();
            } else {
                try {
                    throw new NullPointerException("Activity or Fragment Null");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (pickerConfig.imageAdapter == null) {
                throw new NullPointerException("ImageAdapter is Null");
            }
            // These fall back to the picker library's own strings only when a field is null; the
            // four texts above are set to literals, so these branches take effect only if those
            // assignments are removed.
            if (pickerConfig.messageNothingSelected == null) {
                pickerConfig.messageNothingSelected = context.getResources().getString(com.sangcomz.fishbun.R.string.msg_no_selected);
            }
            if (pickerConfig.messageLimitReached == null) {
                pickerConfig.messageLimitReached = context.getResources().getString(com.sangcomz.fishbun.R.string.msg_full_image);
            }
            if (pickerConfig.titleAlbumAllView == null) {
                pickerConfig.titleAlbumAllView = context.getResources().getString(com.sangcomz.fishbun.R.string.str_all_view);
            }
            if (pickerConfig.titleActionBar == null) {
                pickerConfig.titleActionBar = context.getResources().getString(com.sangcomz.fishbun.R.string.album);
            }
            // Menu text turns black only when no done drawables are set, a text menu is set with
            // the unset colour marker, and the status bar is light.
            if (pickerConfig.drawableDoneButton == null && pickerConfig.drawableAllDoneButton == null
                    && pickerConfig.strDoneMenu != null && pickerConfig.colorTextMenu == Integer.MAX_VALUE
                    && pickerConfig.isStatusBarLight) {
                pickerConfig.colorTextMenu = Color.BLACK;
            }
            // Integer.MAX_VALUE marks an unset thumbnail size, which is replaced by the library's
            // dimension resource.
            if (pickerConfig.albumThumbnailSize == Integer.MAX_VALUE) {
                pickerConfig.albumThumbnailSize = (int) context.getResources().getDimension(com.sangcomz.fishbun.R.dimen.album_thum_size);
            }

            Intent intent;
            // When that option is on, the picker opens straight into an all-photos album at
            // position 0; otherwise it opens the album list.
            if (pickerConfig.isStartInAllView) {
                intent = new Intent(context, PickerActivity.class);
                intent.putExtra("ALBUM", new Album(0L, pickerConfig.titleAlbumAllView, null, 0));
                intent.putExtra("POSITION", 0);
            } else {
                intent = new Intent(context, AlbumActivity.class);
            }
            if (activity != null) {
                // Request code 1991 is matched in onActivityResult, which receives the picked
                // URIs.
                activity.startActivityForResult(intent, 1991);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, 1991);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pack);

        // Register the test device for mobile ads
        List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
        ArrayList<String> deviceIdList = new ArrayList<>();
        deviceIdList.clear();
        if (testDeviceIds != null) {
            deviceIdList.addAll(testDeviceIds);
        }
        // This is set before the ads below load, so they use this configuration.
        MobileAds.setRequestConfiguration(new RequestConfiguration(-1, -1, null, deviceIdList));

        // Create an ad request.
        InterstitialAdManager.getInstance().loadInterstitial(this);
        adView = findViewById(R.id.adManagerAdView);
        InterstitialAdManager.loadBannerAd(this, adView);


        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());
        addImageFab = findViewById(R.id.addImageFab);
        hintTextView = findViewById(R.id.hintTv);
        packNameEditText = findViewById(R.id.packNameET);
        authNameEditText = findViewById(R.id.authNameET);
        savePackTextView = findViewById(R.id.savePackTV);
        savePackTextView.setOnClickListener(view -> {
            // At least 3 images must be selected to start saving; CreatePackTask checks again
            // after conversion, since images that fail to convert are dropped.
            if (selectedImages.size() >= 3) {
                new CreatePackTask().execute();
            } else {
                Toast.makeText(this, "Minimum 3 images required to create pack...", Toast.LENGTH_SHORT).show();
            }
        });
        addImageFab.setOnClickListener(this::onAddImageClicked);
        imagesRecyclerView = findViewById(R.id.packImageRV);
        // Two-column vertical grid with a spacing of 10 between images.
        imagesRecyclerView.addItemDecoration(new SpacingItemDecoration(10));
        imagesRecyclerView.setHasFixedSize(true);
        imagesRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        imageAdapter = new PackImageAdapter(this, selectedImages, this);
        imagesRecyclerView.setAdapter(imageAdapter);

        // A random identifier fixed once per screen; it names the folder the stickers are written
        // to and identifies the pack in the database and the provider.
        stickerPack.identifier = StickerFiles.generateRandomName();
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1991 && resultCode == RESULT_OK) {
            hintTextView.setVisibility(View.GONE);
            // The picked URIs arrive under the "intent_path" extra and are appended by
            // ImportImagesTask, which also refreshes the grid.
            ArrayList<Uri> pickedUris = data.getParcelableArrayListExtra("intent_path");
            new ImportImagesTask(pickedUris).execute();
        }

        // A result with request code 555 carries the edited image's file path under
        // "return_image".
        if (requestCode == 555 && resultCode == RESULT_OK && data != null) {
            Log.d("TAG", "onActivityResult: entered");
            String editedPath = data.getStringExtra("return_image");
            if (selectedIndex == -1) {
                Log.d("TAG", "onActivityResult: out");
                return;
            }
            Log.d("TAG", "onActivityResult: process");
            // The old entry is removed and the edited file is appended at the end, so the order
            // changes; for example, editing index 0 of [a, b, c] gives [b, c, a'].
            selectedImages.remove(selectedIndex);
            selectedImages.add(Uri.fromFile(new File(editedPath)));
            imageAdapter.updateUris(selectedImages);
        }
    }

    @Override
    public void onBackPressed() {
        // Sticker files written by an earlier save attempt are deleted before the main screen is
        // started and this one finished.
        if (stickerPaths != null && stickerPaths.size() > 0) {
            for (String path : stickerPaths) {
                new File(path).delete();
            }
        }
        startActivity(new Intent(this, StickerMainActivity.class));
        finish();
    }


    /**
     * Appends the picked URIs off the main thread behind a modal, non-cancellable progress dialog,
     * then pushes the list to the adapter on the main thread.
     */
    public class ImportImagesTask extends AsyncTask<Void, Void, Void> {

        public ProgressDialog progressDialog;
        public ArrayList<Uri> uris;

        public ImportImagesTask(ArrayList<Uri> uris) {
            this.uris = uris;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(AddPackActivity.this);
            progressDialog.setTitle("Sticker getting");
            progressDialog.setMessage("please wait while image convert into sticker...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The adapter holds the same list, so this refreshes it with the appended items.
            imageAdapter.updateUris(selectedImages);
            progressDialog.dismiss();
        }

        @Override
        public Void doInBackground(Void... voids) {

            addImages(AddPackActivity.this, uris);
            return null;
        }

    }

    /**
     * Builds and stores the pack off the main thread; calling cancel(false) in doInBackground
     * makes the framework call onCancelled instead of onPostExecute.
     */
    public class CreatePackTask extends AsyncTask<Void, Void, Void> {

        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(AddPackActivity.this);
            progressDialog.setTitle("Pack Create");
            progressDialog.setMessage("please wait while your pack creating...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // On success the main screen is opened and this one finished; the dialog is dismissed
            // last.
            Toast.makeText(AddPackActivity.this, "Pack create successfully...", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(AddPackActivity.this, StickerMainActivity.class));
            finish();
            progressDialog.dismiss();
        }

        /**
         * An empty name or author, or fewer than 3 images that convert, cancels the task; the
         * error is shown here, on the main thread.
         */
        @Override
        public void onCancelled() {
            progressDialog.dismiss();
            if (TextUtils.isEmpty(packName)) {
                packNameEditText.setError("pack name not available");
                packNameEditText.setText("");
            } else if (TextUtils.isEmpty(authorName)) {
                authNameEditText.setError("author name not available");
                authNameEditText.setText("");
            } else {
                Toast.makeText(AddPackActivity.this, "Minimum 3 images required to create pack...", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The names are read again because they can change after the picker was opened.
            packName = packNameEditText.getText().toString();
            authorName = authNameEditText.getText().toString();
            if (TextUtils.isEmpty(packName) || TextUtils.isEmpty(authorName)) {
                cancel(false);
            } else {
                stickerPack.customPack = true;
                String packId = stickerPack.identifier;

                // Replaces stickerPaths, so it now lists only this run's files.
                stickerPaths = convertImages(selectedImages, packId);
                // Fewer than 3 converted stickers cancels the save; for example, 4 selected with 2
                // undecodable gives 2 paths, the written files stay listed in stickerPaths, and
                // onCancelled shows the minimum-images toast.
                if (stickerPaths.size() < 3) {
                    cancel(false);
                    return null;
                }
                stickerPack.name = packName;
                stickerPack.publisher = authorName;
                stickerPack.stickers = stickerPaths;
                stickerPack.imageDataVersion = String.valueOf(1);


                try {
                    // The whitelist calls run only when either messaging app package is installed;
                    // their results are not kept, and any exception is ignored so saving
                    // continues.
                    if (WhitelistCheck.isPackageInstalled("com.whatsapp", getPackageManager()) ||
                            WhitelistCheck.isPackageInstalled("com.whatsapp.w4b", getPackageManager())) {
                        WhitelistCheck.isWhitelistedFromProvider(AddPackActivity.this, packId, "com.whatsapp");
                        WhitelistCheck.isWhitelistedFromProvider(AddPackActivity.this, packId, "com.whatsapp.w4b");
                    }
                } catch (Exception ignore) {
                }
                stickerPack.androidPlayStoreLink = "https://play.google.com/store/apps/details?id=status.saver.whatsapp";
                // The tray image is made from the first sticker, which the size check above
                // guarantees exists; only the file name is stored in the pack.
                stickerPack.trayImageFile = saveStickerPackTrayImgFileLocally();

                // The pack goes into Room first, then to the content provider as one Gson JSON
                // string under the "stickerPack" key.
                MyApplication.database.stickerPackDao().insert(stickerPack);

                ContentValues contentValues = new ContentValues();
                contentValues.put("stickerPack", new Gson().toJson(stickerPack));
                getContentResolver().insert(StickerContentProvider.metadataUri, contentValues);
            }
            return null;
        }

        /**
         * Center-crops the first sticker to a square, scales it to 50x50, writes it as PNG in the
         * stickers' folder under a random name, and returns that name.
         */
        public String saveStickerPackTrayImgFileLocally() {
            String firstStickerPath = stickerPaths.get(0);
            File parentDir = new File(firstStickerPath).getParentFile();
            Log.d("Sticker_Handler", "saveStickerPackTrayImgFileLocally: parent path from child " + parentDir.getAbsolutePath());
            String trayFileName = StickerFiles.generateRandomName() + ".png";

            File trayFile = null;

            Bitmap firstBitmap = BitmapFactory.decodeFile(firstStickerPath);
            if (firstBitmap != null) {

                trayFile = new File(parentDir, trayFileName);

                Bitmap croppedBitmap;
                // The larger side is cropped around its middle; for example, 800x600 starts at x =
                // 400 - 300 = 100 and keeps 600x600.
                if (firstBitmap.getWidth() >= firstBitmap.getHeight()) {
                    croppedBitmap = Bitmap.createBitmap(firstBitmap, firstBitmap.getWidth() / 2 - firstBitmap.getHeight() / 2, 0, firstBitmap.getHeight(), firstBitmap.getHeight());
                } else {
                    croppedBitmap = Bitmap.createBitmap(firstBitmap, 0, firstBitmap.getHeight() / 2 - firstBitmap.getWidth() / 2, firstBitmap.getWidth(), firstBitmap.getWidth());
                }

                int targetSize = 50;
                int targetWidth = targetSize;
                int targetHeight = targetSize;

                try {
                    // The crop is always square, so the ratio is 1 and the else branch keeps both
                    // sides at 50.
                    float aspectRatio = (float) croppedBitmap.getWidth() / (float) croppedBitmap.getHeight();
                    if (aspectRatio > 1) {
                        targetHeight = (int) (targetWidth / aspectRatio);
                    } else {
                        targetWidth = (int) (targetHeight * aspectRatio);
                    }

                    Bitmap resizedBitmap = Bitmap.createScaledBitmap(croppedBitmap, targetWidth, targetHeight, true);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] resizedData = stream.toByteArray();

                    try (FileOutputStream fileOutputStream = new FileOutputStream(trayFile)) {
                        fileOutputStream.write(resizedData);
                        fileOutputStream.flush();
                    }

                    System.out.println("saving bitmaps.........................");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The size and path are only logged.
                long lengthInKb = trayFile.length() / 1024;
                Log.d("Sticker_Handler", "saveStickerPackTrayImgFileLocally: size" + lengthInKb);
                Log.d("Sticker_Handler", "saveStickerPackTrayImgFileLocally: path" + trayFile.getPath());
            }
            return trayFile.getName();
        }

        /**
         * Each URI is resolved to a file path, decoded, and stretched to 512x512 without keeping
         * its aspect ratio. It is written as WEBP at quality 50 under stickerDir/packId with a
         * random name. An image that cannot be decoded or written is left out.
         */
        private ArrayList<String> convertImages(ArrayList<Uri> uris, String packId) {
            // Each pack gets its own folder under the shared sticker directory, named by packId
            // and created if missing.
            File dir = new File(StickerFiles.stickerDir.getAbsolutePath() + "/" + packId);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            ArrayList<String> paths = new ArrayList<>();
            if (!uris.isEmpty()) {
                for (Uri uri : uris) {
                    String currentPath = FileUtils.getPath(AddPackActivity.this, uri);
                    Bitmap bitmap = BitmapFactory.decodeFile(currentPath);
                    if (bitmap == null) {
                        continue;
                    }

                    String newName = StickerFiles.generateRandomName() + ".webp";
                    File imageFile = new File(dir, newName);// get images from file path

                    try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                        if (!Bitmap.createScaledBitmap(bitmap, 512, 512, true).compress(Bitmap.CompressFormat.WEBP, 50, fileOutputStream)) {
                            continue;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        continue;
                    }
                    paths.add(imageFile.getAbsolutePath());
                }
            }
            for (String path : paths) {
                Log.d("Sticker_Handler", "getStickerPathFromUri: paths " + path);
            }
            return paths;
        }

    }
}
