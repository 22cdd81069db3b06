/*
 * Status viewer for swiping through AdUtils.sliderItems, sharing the file on screen, or copying it
 * into a per-messenger folder. onCreate reads the start index and calls setupViews, which fills
 * filePath and fileName for that page; the page listener keeps both fields current after that.
 * Share and download act on those two fields. Video playback lives in the SlideFragment pages
 * behind PlaybackControl: a page change releases and reloads the selected page's player, and
 * onPause stops the player held in the static SlideFragment.playerHolder.
 */
package status.saver.whatsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import app.status.ui.SavedFragment;
import app.config.PlaybackControl;
import app.config.VideoPlayerHolder;
import app.config.SlideFragment;
import app.ads.AdUtils;
import app.ads.InterstitialAdManager;
import app.status.model.MediaEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import status.saver.whatsapp.R;
import status.saver.whatsapp.utlity.CustomViewPager;

/**
 * Swipeable viewer over AdUtils.sliderItems with one SlideFragment per item. It keeps the path and
 * name of the page on screen for share and download.
 */
public class SelectdFileSlider extends AppCompatActivity {

    /**
     * These are static so hideToolbar and showToolbar can run without an instance. They hold the
     * views and context of the most recently set-up viewer until it is destroyed.
     */
    public static CustomViewPager viewPager;
    public static Toolbar toolbar;
    /**
     * Set to true in onCreate and to false on back; onDestroy does not touch it.
     */
    public static boolean isActive = false;
    public static Context context;

    /**
     * The same list object as AdUtils.sliderItems, assigned by reference in setupViews.
     */
    public ArrayList<MediaEntry> files;
    public FilePagerAdapter adapter;
    /**
     * Page now on screen. The page listener keeps it up to date, and it is saved across
     * recreation.
     */
    public int currentPosition = 0;
    /**
     * Page given by the intent's "pos" extra, 0 by default.
     */
    public int startPosition = 0;
    /**
     * Path of the page on screen, which share and download act on. It is empty until setupViews
     * runs.
     */
    public String filePath = "";
    public String fileName = "";

    public AdManagerAdView adView;

    /**
     * Slides the toolbar up 112 pixels over 200 ms and hides it when the slide ends. Nothing
     * happens while viewPager is null. A null toolbar with a set pager throws, and the exception
     * is caught and logged.
     */
    public static void hideToolbar() {
        try {
            Toolbar view = toolbar;
            if (viewPager != null) {
                view.animate().translationY(-112).setDuration(200).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(View.GONE);
                    }
                }).start();
            }
        }catch (Exception e){e.printStackTrace();}

    }

    /**
     * Undoes hideToolbar by making the toolbar visible first and then sliding it back to 0.
     */
    public static void showToolbar() {
        try {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.animate().translationY(0).setDuration(200).start();
        }catch (Exception e){e.printStackTrace();}

    }


    /**
     * Must run after setContentView and after startPosition is set, because it reads both. It also
     * publishes this activity's views and context into the statics.
     */
    public void setupViews() {

        try {
        context = this;
        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.viewPager);
        adView = findViewById(R.id.adManagerAdView);
        InterstitialAdManager.loadBannerAd(getApplicationContext(), adView);


            files = AdUtils.sliderItems;
            // startPosition must be a valid index into sliderItems. If it is not, the exception skips
            // the rest of the setup and is logged.
            filePath = files.get(startPosition).path;
            fileName = new File(files.get(startPosition).path).getName();
            // The page listener is added below, so it does not see the pager open on this page.
            currentPosition = startPosition;
            adapter = new FilePagerAdapter(getSupportFragmentManager());

            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(startPosition);
            // Keeps every other page alive off screen. With 5 items the limit is 4. With one item
            // the value is 0, which ViewPager raises to its minimum of 1.
            viewPager.setOffscreenPageLimit(files.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int arg2) {
                }

                @Override
                public void onPageSelected(int i) {

                    // Share and download follow the newly selected page from this point on.
                    filePath = files.get(i).path;
                    fileName = new File(files.get(i).path).getName();

                    Log.e("position,,,,,,,", i + "");
                    Log.e("fileName....", fileName + "");
                    currentPosition = i;
                    ((PlaybackControl) adapter.getItem(i)).releasePlayer();
                    PlaybackControl fragment = (PlaybackControl) adapter.fragments.get(i);
                    fragment.loadMedia();
                    // Every page change brings the toolbar back into view.
                    showToolbar();

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });


            // Runs after the pager is set up, so a failure above leaves the toolbar without a
            // title or up arrow.
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                if (AdUtils.sliderSource == 1) {
                    getSupportActionBar().setTitle("Images");
                } else if (AdUtils.sliderSource == 2) {
                    getSupportActionBar().setTitle("Videos");
                } else if (AdUtils.sliderSource == 3) {
                    getSupportActionBar().setTitle("Saved");
                }
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // The dispatcher's handling runs first. finish() below still ends the screen if a callback
        // consumed the press.
        getOnBackPressedDispatcher().onBackPressed();
        try {
            isActive = false;
            // A null progressDialog throws inside this try and is logged, so the counter reset
            // below still runs.
            if (AdUtils.progressDialog.isShowing()){
                AdUtils.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pairs with the 1 set in onCreate.
        AdUtils.sliderOpenCount = 0;
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.document, menu);

        // For slider source 3, the one titled "Saved", the download item is hidden.
        if (AdUtils.sliderSource == 3) {
            menu.findItem(R.id.download).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        int itemId = item.getItemId();

        // Everything other than download is handled in this branch; download falls through to the
        // copy below.
        if (itemId != R.id.download) {
            if (itemId == R.id.share) {
                try {
                    // An empty VmPolicy replaces the process-wide StrictMode VM policy and removes
                    // any checks set earlier.
                    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    File file = new File(filePath);
                    // The authority must match the FileProvider declared by the app. If the file
                    // is missing, nothing is shared and no message is shown.
                    Uri uri = FileProvider.getUriForFile(context, "status.saver.whatsapp.provider", file);

                    if (file.exists()) {
                        // A wildcard type lets a receiving app accept images and videos alike.
                        intent.setType("*/*");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(intent, "Share Via"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (itemId == android.R.id.home) {
                onBackPressed();
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
        // Only selectedMessenger values 1 to 3 choose a destination folder.
        String path = "";
        if (AdUtils.selectedMessenger == 1) {
            path = "/storage/emulated/0/WhatsAppStatusesDir/Media/WhatsApp/";
        } else if (AdUtils.selectedMessenger == 2) {
            path = "/storage/emulated/0/WhatsAppStatusesDir/Media/GBWhatsApp/";
        } else if (AdUtils.selectedMessenger == 3) {
            path = "/storage/emulated/0/WhatsAppStatusesDir/Media/WhatsAppBusiness/";
        }


        // For example, with selectedMessenger 1, a file abc.jpg on screen ends up as abc.jpg
        // directly inside the first folder above.
        copyRecursive(filePath, path);

        return true;
    }


    /**
     * A directory is copied into a same-named folder under destPath. For example, /a/b containing
     * c.jpg, copied to /d, gives /d/b/c.jpg. Failures are logged and told to the user, never
     * rethrown.
     */
    public void copyRecursive(String path, String destPath) {
        try {
            File src = new File(path);
            File dest = new File(destPath, src.getName());
            if (src.isDirectory()) {
                // list() returns null when the directory cannot be read. The loop then throws, and
                // the catch shows the failure toast.
                for (String file : src.list()) {
                    // Each child is copied into dest, so the directory's own name becomes one
                    // level of the target path.
                    copyRecursive(new File(src, file).getPath(), dest.getPath());
                }
                return;
            }
            copyFile(src, dest);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Status Not Saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies only when dst does not exist yet; an existing target is left untouched and the user
     * is told it is already saved. IOException goes up to copyRecursive, which turns it into the
     * failure toast.
     */
    public void copyFile(File src, File dst) throws IOException {

        if (!dst.getParentFile().exists()) {
            // The result of mkdirs is not checked; if the folders are not made, createNewFile
            // below throws.
            dst.getParentFile().mkdirs();
        }


        if (!dst.exists()) {
            dst.createNewFile();
            FileChannel inChannel = null;
            FileChannel outChannel = null;
            try {
                inChannel = new FileInputStream(src).getChannel();
                outChannel = new FileOutputStream(dst).getChannel();
                // The whole source length is requested in one transfer, starting at position 0 of
                // the target.
                outChannel.transferFrom(inChannel, 0, inChannel.size());
                // After the copy, the loading dialog is shown and a live SavedFragment instance
                // reloads its list, so the new file appears there.
                AdUtils.showLoadingDialog(this);
                if (SavedFragment.instance!=null){
                    SavedFragment.instance.loadSavedStatuses();
                }

            } catch (IOException e) {
                // A failed copy removes the target, so a later download tries again.
                dst.delete();
                throw e;
            } finally {
                if (inChannel != null) {
                    inChannel.close();
                }
                if (outChannel != null) {
                    outChannel.close();
                }
            }

        } else {
            // The type is guessed from the file name alone. For example, clip.mp4 gives video/mp4
            // and the video message, while a name with no known extension gives null and the image
            // message.
            String mimeType = URLConnection.guessContentTypeFromName(dst.getAbsolutePath());
            boolean isVideo = mimeType != null && mimeType.startsWith("video");

            if (isVideo) {
                Toast.makeText(getApplicationContext(), "Video Already Saved", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Image Already Saved", Toast.LENGTH_SHORT).show();

            }
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_selectedfile_view_slider);


        // 1 marks this viewer as open; back sets it to 0, and MainActivity's onCreate does the
        // same.
        AdUtils.sliderOpenCount = 1;
        isActive = true;
        // setupViews reads this value, so it has to be set first.
        startPosition = getIntent().getIntExtra("pos", 0);
        setupViews();
    }

    @Override
    public void onSaveInstanceState(final Bundle state) {
        super.onSaveInstanceState(state);
        try {
            ((PlaybackControl) adapter.getItem(currentPosition)).releasePlayer();
            state.putInt("pos", startPosition);
            state.putInt("currentpos", currentPosition);
            state.putString("fileName", fileName);
            state.putString("downloadUrl", filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRestoreInstanceState(final Bundle state) {
        super.onRestoreInstanceState(state);
        try {
            // Keys match the ones written in onSaveInstanceState. getString gives null for a
            // missing key.
            startPosition = state.getInt("pos");
            currentPosition = state.getInt("currentpos");
            fileName = state.getString("fileName");
            filePath = state.getString("downloadUrl");

            // onCreate has set up the views at startPosition; the pager goes back to the page that
            // was on screen.
            viewPager.setCurrentItem(currentPosition);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Stop the shared player and remember where it was
            VideoPlayerHolder holder = SlideFragment.playerHolder;
            // playerHolder is static on SlideFragment and shared by every page, so only one
            // position is kept. A null holder throws and the exception is logged.
            SimpleExoPlayer player = holder.player;
            if (player != null) {
                holder.positionMs = player.getCurrentPosition();
                // stop(false) stops playback without resetting the player, and the holder then
                // drops its reference.
                holder.player.stop(false);
                holder.player = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        // The statics are cleared only when they still point at this instance.
        super.onDestroy();
        // A newer viewer may have taken the statics already.
        if (context == this) {
            context = null;
            toolbar = null;
            viewPager = null;
        }
    }

    /**
     * Builds one SlideFragment per sliderItems entry up front and passes each its index.
     */
    public class FilePagerAdapter extends FragmentPagerAdapter {
        /**
         * Filled once in the constructor; instantiateItem may replace entries with restored
         * fragments.
         */
        public List<Fragment> fragments = new ArrayList<>();

        public FilePagerAdapter(FragmentManager fm) {
            super(fm);
            // Reads AdUtils.sliderItems directly, so the page count is fixed at the list size when
            // the adapter is created.
            for (int i = 0; i < AdUtils.sliderItems.size(); i++) {
                File file = new File(AdUtils.sliderItems.get(i).path);
                // Each page gets its File, its file name and its index in the list.
                fragments.add(new SlideFragment(file, file.getName(), i));

            }
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment rather than a new one. FragmentPagerAdapter calls this
            // only when no fragment is already attached for this position.
            return fragments.get(position);
        }

        /**
         * A page the framework restored is shown instead of the one built above, so it takes its
         * place in the list the page listener reads.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count is the size of the fragment list, which does not change after
            // construction.
            return fragments.size();
        }
    }

}
