/*
 * Shows the current image under a StickerView canvas, with a grid of drawable choices beneath it.
 * onCreateView takes the bitmap from the constructor or, when that is null, from the hosting
 * StickerEditActivity. It unlocks the canvas and hands the grid's adapter a ClickHandler that
 * points back at this fragment. Done locks the canvas, snapshots mainContent (the preview plus any
 * stickers on it) into a new Bitmap, and swaps in a MainEditFragment holding that snapshot. Back
 * goes to the activity's onBackPressed, and the canvas listener callbacks only log.
 */
package app.sticker.edit;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.StickerAdapter;
import app.sticker.edit2.Sticker;

import java.util.ArrayList;

import status.saver.whatsapp.R;
import status.saver.whatsapp.whatsticker.StickerEditActivity;
import status.saver.whatsapp.whatsticker.sticker.StickerView;

/**
 * One editing step in the StickerEditActivity flow; it gets its input image from the previous step
 * and passes a flattened image on to MainEditFragment.
 */
public class AddStickerFragment extends Fragment {

    /**
     * Set in onCreateView and null before it; both button handlers and the adapter use it.
     */
    public StickerEditActivity activity;

    public ImageView previewImage;

    /**
     * Drawable resource ids in the order the grid shows them. The list is created once per
     * instance, and onCreateView appends to it without clearing it first.
     */
    public ArrayList<Integer> stickerTypes = new ArrayList<>();

    public StickerAdapter stickerAdapter;
    public RecyclerView stickerRV;
    public RelativeLayout mainContent;
    public StickerView stickerView;
    /**
     * The image under the canvas. After the no-argument constructor it stays null until
     * onCreateView copies the activity's bitmap into it.
     */
    public Bitmap bitmap;

    public AddStickerFragment(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Used when the system re-creates the fragment; the bitmap is then the editor's own. */
    public AddStickerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_sticker, container, false);

        // The cast throws ClassCastException unless getActivity() returns a StickerEditActivity.
        activity = ((StickerEditActivity) getActivity());
        // Only a null bitmap falls back to activity.bitmap, so a bitmap given to the constructor
        // always wins.
        if (bitmap == null) {
            bitmap = activity.bitmap;
        }

        previewImage = view.findViewById(R.id.preview);
        previewImage.setImageBitmap(bitmap);

        mainContent = view.findViewById(R.id.mainContent);
        stickerView = view.findViewById(R.id.canvas);

        // Unlocked and constrained while editing; onDoneClicked reverses both flags before it
        // takes the snapshot.
        stickerView.locked = false;
        stickerView.invalidate();
        stickerView.constrained = true;
        stickerView.postInvalidate();
        // Every callback except onStickerClicked writes a debug log line under the tag "tag"; none
        // of them changes state.
        stickerView.onStickerOperationListener = new StickerView.StickerViewListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {
                Log.d("tag", "onStickerAdded");
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
                Log.d("tag", "onStickerDeleted");
            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {
                Log.d("tag", "onStickerTouchedDown");
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {
                Log.d("tag", "onStickerZoomFinished");
            }

            @Override
            public void onStickerClicked(Sticker sticker) {}

            @Override
            public void onDoubleTapped(Sticker sticker) {
                Log.d("tag", "onDoubleTapped: double tap will be with two click");
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
                Log.d("tag", "onStickerDragFinished");
            }

            @Override
            public void onStickerFlipped(Sticker sticker) {
                Log.d("tag", "onStickerFlipped");
            }
        };

        // These 33 entries are the grid cells in display order, and the list is handed to
        // StickerAdapter below.
        stickerTypes.add(R.drawable.type_1);
        stickerTypes.add(R.drawable.type_2);
        stickerTypes.add(R.drawable.type_3);
        stickerTypes.add(R.drawable.type_4);
        stickerTypes.add(R.drawable.type_5);
        stickerTypes.add(R.drawable.type_6);
        stickerTypes.add(R.drawable.type_7);
        stickerTypes.add(R.drawable.type_8);
        stickerTypes.add(R.drawable.type_9);
        stickerTypes.add(R.drawable.type_10);
        stickerTypes.add(R.drawable.type_11);
        stickerTypes.add(R.drawable.type_12);
        stickerTypes.add(R.drawable.type_13);
        stickerTypes.add(R.drawable.type_14);
        stickerTypes.add(R.drawable.type_15);
        stickerTypes.add(R.drawable.type_16);
        stickerTypes.add(R.drawable.type_17);
        stickerTypes.add(R.drawable.type_18);
        stickerTypes.add(R.drawable.type_19);
        stickerTypes.add(R.drawable.type_20);
        stickerTypes.add(R.drawable.type_21);
        stickerTypes.add(R.drawable.type_22);
        stickerTypes.add(R.drawable.type_23);
        stickerTypes.add(R.drawable.type_24);
        stickerTypes.add(R.drawable.type_25);
        stickerTypes.add(R.drawable.type_26);
        stickerTypes.add(R.drawable.type_27);
        stickerTypes.add(R.drawable.type_28);
        stickerTypes.add(R.drawable.type_30);
        stickerTypes.add(R.drawable.type_31);
        stickerTypes.add(R.drawable.type_32);
        stickerTypes.add(R.drawable.type_33);
        stickerTypes.add(R.drawable.type_34);

        stickerRV = view.findViewById(R.id.stickerRV);
        // Tells RecyclerView that adapter changes never resize the list itself, so it can skip a
        // layout pass on updates.
        stickerRV.setHasFixedSize(true);
        // Eight columns filled row by row from the top; false means the rows are not laid out in
        // reverse.
        @SuppressLint("WrongConstant") GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 8, LinearLayoutManager.VERTICAL, false);
        stickerRV.setLayoutManager(gridLayoutManager);

        // The ClickHandler carries this fragment, so a tap in the adapter can reach this
        // fragment's stickerView.
        stickerAdapter = new StickerAdapter(activity, stickerTypes, new ClickHandler(this));

        stickerRV.setAdapter(stickerAdapter);

        // Back leaves this step through the activity without taking a snapshot, so stickers placed
        // here are not passed on.
        view.findViewById(R.id.back).setOnClickListener(v -> activity.onBackPressed());
        view.findViewById(R.id.done).setOnClickListener(this::onDoneClicked);

        return view;
    }

    /**
     * Order matters: the canvas is locked and unconstrained first, so the captured image shows the
     * stickers in their final form.
     */
    public void onDoneClicked(View view) {
        stickerView.locked = true;
        stickerView.invalidate();
        stickerView.constrained = false;
        stickerView.postInvalidate();

        // The drawing cache exists only while it is enabled. The copy is made from it first, and
        // disabling it afterwards releases the cache.
        mainContent.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(mainContent.getDrawingCache());
        mainContent.setDrawingCacheEnabled(false);
        // The next step receives only the flattened bitmap; the stickers are not passed on as
        // separate objects.
        activity.replaceFragment(new MainEditFragment(bitmap));
    }

    /** Hands this fragment to StickerAdapter, which adds the tapped clip-art to its canvas. */
    public static class ClickHandler implements StickerAdapter.StickerClickListener {
        /**
         * The fragment whose canvas receives the chosen drawable.
         */
        public final AddStickerFragment fragment;

        public ClickHandler(AddStickerFragment fragment) {
            this.fragment = fragment;
        }
    }
}
