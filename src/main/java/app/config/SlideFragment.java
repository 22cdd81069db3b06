/*
 * Shows one file as a pager page: an image in a zoomable view, or a video in a player. All pages
 * share one static VideoPlayerHolder, so a page's player calls act on whichever player the holder
 * last built. onCreateView picks the kind from the file's MIME type and starts a video only while
 * SelectdFileSlider.isActive is set, clearing it; loadMedia plays on demand and starts at once.
 * Saving state stores file and position, releases the player and swaps in a fresh holder, and
 * onViewStateRestored swaps again, keeping any player built meanwhile.
 */
package app.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;

import app.ads.AdUtils;

import java.io.File;

import status.saver.whatsapp.R;
import status.saver.whatsapp.activity.SelectdFileSlider;
import status.saver.whatsapp.utlity.TouchImageView;

public class SlideFragment extends Fragment implements PlaybackControl{
    public TouchImageView imageView;
    public File file = null;
    public int position = 0;
    /**
     * Static, so each new page or state change replaces it for every page; releasePlayer and
     * onDestroy empty it.
     */
    public static VideoPlayerHolder playerHolder;
    /**
     * True while the player controls are hidden, set by the visibility callback that also hides or
     * shows the toolbar.
     */
    public boolean controlsHidden = false;

    public RelativeLayout videoContainer;
    public LinearLayout imageContainer;
    public ProgressBar prg;
    public PlayerView playerView;

    @Override
    public void onDestroy() {
        // Releases and clears the shared player, then calls super.onDestroy().
        SimpleExoPlayer player = playerHolder.player;
        if (player != null) {
            player.release();
            playerHolder.player = null;
        }
        super.onDestroy();
    }

    @Override
    public void releasePlayer() {


        // Nulling the field makes a second call do nothing.
        SimpleExoPlayer player = playerHolder.player;
        if (player != null) {
            player.release();
            playerHolder.player = null;
        }

    }

    @Override
    public void onPause() {

        super.onPause();


    }

    @Override
    public void onResume() {


        super.onResume();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {

        super.onViewStateRestored(savedInstanceState);
        try {

            // A null savedInstanceState throws here and the catch skips the rest, leaving position
            // and the holder unchanged.
            savedInstanceState.getString("filename");
            position = savedInstanceState.getInt("pos");

            // A player that onCreateView has just built moves to the new holder, so a later swipe
            // releases it.
            SimpleExoPlayer builtPlayer = playerHolder.player;
            playerHolder = new VideoPlayerHolder(SelectdFileSlider.context);
            playerHolder.player = builtPlayer;
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Framework re-creation uses this constructor; onCreateView then takes file from the saved
     * state.
     */
    public SlideFragment() {

    }

    @SuppressLint("ValidFragment")
    public SlideFragment(File file, String filename, int position) {
        // Each page built this way installs a fresh shared holder, replacing the one other pages
        // held.
        this.position = position;
        this.file = file;
        playerHolder = new VideoPlayerHolder(SelectdFileSlider.context);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;

        try {
            // A page the framework re-created has its file only in the saved state.
            if (file == null && savedInstanceState != null) {
                file = new File(savedInstanceState.getString("filename"));
            }

            view = inflater.inflate(R.layout.evidance_detail_slider, container, false);

            imageContainer = view.findViewById(R.id.llImage);
            imageView = view.findViewById(R.id.ivImage);

            videoContainer = view.findViewById(R.id.llVideo);

            prg = view.findViewById(R.id.prg);


            playerView = view.findViewById(R.id.player_view);

            // Both containers start hidden, so a file that is neither image nor video shows
            // nothing.
            imageContainer.setVisibility(View.GONE);
            videoContainer.setVisibility(View.GONE);
            String mimeType = AdUtils.getMimeType(getContext(),
                    Uri.fromFile(file));

            // When no MIME type is found the file name decides; if that also yields null, contains
            // throws and the catch returns the view with both containers hidden.
            if (mimeType == null) {
                mimeType = AdUtils.getMediaType(file.getName());
            }

            if (mimeType.contains("image")) {

                imageContainer.setVisibility(View.VISIBLE);

                imageView.setOnEventListener(new ZoomListener() {
                });
                // Load the image file into the zoomable view.
                loadImage(getContext(), file.getAbsolutePath(), imageView);

            } else if (mimeType.contains("video")) {
                videoContainer.setVisibility(View.VISIBLE);
                prg.setVisibility(View.VISIBLE);

                // Only the first video page created while the flag is set plays here, and it is
                // prepared paused; others start only when loadMedia is called.
                if (SelectdFileSlider.isActive) {


                    SelectdFileSlider.isActive = false;
                    playerHolder.play(getContext(), playerView, prg, file.getAbsolutePath(), false, new VideoPlayerHolder.VisibilityListener() {
                        @Override
                        public void onVisibilityChanged(boolean visible) {
                            // Controls shown means toolbar shown, so both hide and reappear
                            // together.
                            if (visible) {
                                controlsHidden = false;
                                SelectdFileSlider.showToolbar();
                            } else {
                                controlsHidden = true;
                                SelectdFileSlider.hideToolbar();
                            }
                        }
                    });


                }
            }


        } catch (Exception e) {
            // Any failure is printed and the view returned as built so far, which is null if
            // inflation itself failed.
            e.printStackTrace();

        }
        return view;
    }

    @Override
    public void loadMedia() {

        try {
            String mimeType = AdUtils.getMimeType(SelectdFileSlider.context,
                    Uri.fromFile(new File(file.getAbsolutePath())));
            if (mimeType == null) {
                mimeType = AdUtils.getMediaType(file.getName());
            }
            // Unlike onCreateView, audio types also play here, and playback starts as soon as the
            // player is ready.
            if (mimeType.contains("video") || mimeType.contains("audio")) {



                playerHolder.play(SelectdFileSlider.context,playerView,prg,file.getAbsolutePath(),true, new VideoPlayerHolder.VisibilityListener() {
                    @Override
                    public void onVisibilityChanged(boolean visible) {
                        if (visible) {
                            controlsHidden = false;
                            SelectdFileSlider.showToolbar();
                        } else {
                            controlsHidden = true;
                            SelectdFileSlider.hideToolbar();
                        }
                    }
                });


            }}

        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        try {
            // A null file throws here, so nothing is saved and the player keeps running.
            outState.putString("filename", file.getPath());
            // onCreateView reads "filename" back and onViewStateRestored reads "pos".
            outState.putInt("pos", position);


            // The replaced holder's player is released first, or nothing could release it later.
            releasePlayer();
            playerHolder = new VideoPlayerHolder(SelectdFileSlider.context);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /** Shows the image file at path in the view. */
    private static void loadImage(Context context, String path, ImageView view) {
        // Glide loads the path asynchronously and binds the result to the view.
        Glide.with(context).load(path).into(view);
    }
}
