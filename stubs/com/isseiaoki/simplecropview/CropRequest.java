// Stand-in for SimpleCropView's CropRequest (com.isseiaoki.simplecropview.CropRequest): crops the source picture to the view's frame.
package com.isseiaoki.simplecropview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;

import com.isseiaoki.simplecropview.callback.CropCallback;

import java.io.InputStream;

public class CropRequest {
    private final CropImageView view;
    private final Uri source;

    public CropRequest(CropImageView view, Uri source) {
        this.view = view;
        this.source = source;
    }

    /**
     * Reads the source picture (the view's own picture when the source cannot be read),
     * cuts the frame out of it at the source's scale and hands it to the callback.
     */
    public void execute(CropCallback callback) {
        Bitmap shown = view.getImageBitmap();
        try {
            Bitmap picture = read();
            if (picture == null) {
                picture = shown;
            }
            RectF frame = view.getActualCropRect();
            float scale = shown == null ? 1f : picture.getWidth() / (float) shown.getWidth();
            int left = Math.round(frame.left * scale);
            int top = Math.round(frame.top * scale);
            int width = Math.max(1, Math.min(picture.getWidth() - left, Math.round(frame.width() * scale)));
            int height = Math.max(1, Math.min(picture.getHeight() - top, Math.round(frame.height() * scale)));
            callback.onSuccess(Bitmap.createBitmap(picture, left, top, width, height));
        } catch (RuntimeException e) {
            callback.onError(e);
        }
    }

    private Bitmap read() {
        if (source == null) {
            return null;
        }
        try (InputStream in = view.getContext().getContentResolver().openInputStream(source)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
