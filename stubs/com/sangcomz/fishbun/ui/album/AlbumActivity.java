// Stand-in for the image picker's album screen: lists the device's pictures, lets the user pick up to the set count and returns them as the "intent_path" ArrayList<Uri>.
package com.sangcomz.fishbun.ui.album;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.sangcomz.fishbun.Fishton;

import status.saver.whatsapp.R;

/**
 * Shows every picture in a single grid; the FishBun library's own album screen lists albums first
 * and opens its picture screen for the album chosen.
 */
public class AlbumActivity extends Activity {
    public final ArrayList<Uri> pictures = new ArrayList<>();
    public final ArrayList<Uri> picked = new ArrayList<>();
    private final Fishton config = Fishton.FishtonHolder.INSTANCE;
    private TextView title;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(config.colorStatusBar);
        loadPictures();

        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(config.colorActionBar);
        title = new TextView(this);
        title.setTextColor(config.colorActionBarTitle);
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button done = new Button(this);
        done.setText(config.strDoneMenu != null ? config.strDoneMenu : getString(R.string.picker_done));
        done.setOnClickListener(v -> finishPicking());
        bar.addView(done);

        GridView grid = new GridView(this);
        int columns = Math.max(1, config.photoSpanCount);
        int cell = getResources().getDisplayMetrics().widthPixels / columns;
        grid.setNumColumns(columns);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public Object getItem(int position) {
                return pictures.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(AlbumActivity.this);
                view.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Uri uri = pictures.get(position);
                if (config.imageAdapter != null) {
                    config.imageAdapter.loadImage(view, uri);
                } else {
                    Glide.with(AlbumActivity.this).load(uri).into(view);
                }
                boolean isPicked = picked.contains(uri);
                int pad = isPicked ? cell / 12 : 0;
                view.setPadding(pad, pad, pad, pad);
                view.setBackgroundColor(isPicked ? config.colorSelectCircleStroke : 0);
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(pictures.get(position)));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCount();
    }

    /** The device's pictures, newest first, GIFs left out when the settings say so. */
    private void loadPictures() {
        String selection = config.exceptGif ? MediaStore.Images.Media.MIME_TYPE + " != ?" : null;
        String[] args = config.exceptGif ? new String[]{"image/gif"} : null;
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = getContentResolver().query(images, new String[]{MediaStore.Images.Media._ID},
                selection, args, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                pictures.add(ContentUris.withAppendedId(images, cursor.getLong(0)));
            }
        }
    }

    /** Picks or unpicks one picture; past the set count it only tells the user. */
    public void toggle(Uri uri) {
        if (picked.remove(uri)) {
            showCount();
            return;
        }
        if (picked.size() >= config.maxCount) {
            Toast.makeText(this, config.messageLimitReached, Toast.LENGTH_SHORT).show();
            return;
        }
        picked.add(uri);
        showCount();
        if (config.isAutomaticClose && picked.size() == config.maxCount) {
            finishPicking();
        }
    }

    private void showCount() {
        title.setText((config.titleActionBar != null ? config.titleActionBar : "") + " (" + picked.size() + "/" + config.maxCount + ")");
        adapter.notifyDataSetChanged();
    }

    /** Returns the picked pictures, or asks for one when none is picked. */
    public void finishPicking() {
        if (picked.isEmpty()) {
            Toast.makeText(this, config.messageNothingSelected, Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("intent_path", new ArrayList<>(picked)));
        finish();
    }
}
