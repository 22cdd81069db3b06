// Stand-in for Glide's RequestBuilder (com.bumptech.glide.RequestBuilder): decodes a file, uri or drawable and shows it in an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;

public class RequestBuilder {
    private final Context context;
    Uri uri;
    Integer resourceId;

    RequestBuilder(Context context) {
        this.context = context;
    }

    /** A path or a uri string such as file:// or content://. */
    public RequestBuilder load(String source) {
        uri = source == null ? null : source.contains("://") ? Uri.parse(source) : Uri.fromFile(new java.io.File(source));
        return this;
    }

    /** Returns the view (the library returns a target wrapping it). */
    public ImageView into(ImageView view) {
        if (resourceId != null) {
            view.setImageResource(resourceId);
            return view;
        }
        if (uri == null) {
            view.setImageDrawable(null);
            return view;
        }
        // Glide waits for the view to be measured, while here an unmeasured view falls back to its
        // layout params, then the screen width.
        int target = Math.max(view.getWidth(), view.getHeight());
        if (target == 0 && view.getLayoutParams() != null) {
            target = Math.max(view.getLayoutParams().width, view.getLayoutParams().height);
        }
        if (target <= 0) {
            target = context.getResources().getDisplayMetrics().widthPixels;
        }
        // Decoding runs on the caller's thread with no caching, whereas Glide loads off the main
        // thread and caches results.
        Bitmap bitmap = decode(target);
        if (bitmap == null) {
            bitmap = videoFrame();
        }
        view.setImageBitmap(bitmap);
        return view;
    }

    /** Decodes the image, sampled down so its longer side is near target pixels. */
    private Bitmap decode(int target) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = open()) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int longer = Math.max(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (target > 0 && longer / (options.inSampleSize * 2) >= target) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = open()) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }

    private InputStream open() throws java.io.IOException {
        if ("file".equals(uri.getScheme())) {
            return new java.io.FileInputStream(uri.getPath());
        }
        return context.getContentResolver().openInputStream(uri);
    }

    /** A still frame for video files. */
    private Bitmap videoFrame() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
