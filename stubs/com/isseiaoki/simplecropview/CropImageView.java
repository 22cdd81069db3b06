// Stand-in for SimpleCropView's CropImageView: shows a picture with a crop frame the user moves and resizes (the whole picture by default).
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public enum CropMode { FREE }

    private CropMode cropMode = CropMode.FREE;
    private Bitmap bitmap;
    // The frame in the picture's own pixels.
    private final RectF frame = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchSlop;
    // Which edges the current drag moves: left, top, right, bottom; all four moves the frame.
    private boolean dragL, dragT, dragR, dragB;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        touchSlop = 24 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The mode is only stored and FREE is the only mode, so the frame never keeps a ratio, unlike
     * SimpleCropView's fixed-ratio and square modes.
     */
    public void setCropMode(CropMode mode) {
        cropMode = mode;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        frame.set(0, 0, bm == null ? 0 : bm.getWidth(), bm == null ? 0 : bm.getHeight());
        super.setImageBitmap(bm);
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    public RectF getActualCropRect() {
        return new RectF(frame);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF shown = new RectF(frame);
        getImageMatrix().mapRect(shown);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(touchSlop / 8);
        paint.setColor(Color.WHITE);
        // Only a white outline is drawn, with no dimmed outside, guide lines or handles as
        // SimpleCropView draws.
        canvas.drawRect(shown, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float[] point = {event.getX(), event.getY()};
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        inverse.mapPoints(point);
        float slop = inverse.mapRadius(touchSlop);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch within slop of any edge grabs that side, so both edges and corners
                // resize, where SimpleCropView resizes by its corner handles.
                dragL = Math.abs(point[0] - frame.left) < slop;
                dragR = !dragL && Math.abs(point[0] - frame.right) < slop;
                dragT = Math.abs(point[1] - frame.top) < slop;
                dragB = !dragT && Math.abs(point[1] - frame.bottom) < slop;
                if (!(dragL || dragR || dragT || dragB) && frame.contains(point[0], point[1])) {
                    dragL = dragR = dragT = dragB = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                move(point[0] - lastX, point[1] - lastY, slop);
                invalidate();
                break;
            default:
                break;
        }
        lastX = point[0];
        lastY = point[1];
        return true;
    }

    private void move(float dx, float dy, float minSize) {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        if (dragL && dragR && dragT && dragB) {
            dx = Math.max(-frame.left, Math.min(w - frame.right, dx));
            dy = Math.max(-frame.top, Math.min(h - frame.bottom, dy));
            frame.offset(dx, dy);
            return;
        }
        if (dragL) frame.left = Math.max(0, Math.min(frame.right - minSize, frame.left + dx));
        if (dragR) frame.right = Math.min(w, Math.max(frame.left + minSize, frame.right + dx));
        if (dragT) frame.top = Math.max(0, Math.min(frame.bottom - minSize, frame.top + dy));
        if (dragB) frame.bottom = Math.min(h, Math.max(frame.top + minSize, frame.bottom + dy));
    }
}
