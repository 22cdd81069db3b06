/*
 * Lets the user erase parts of a bitmap by dragging one finger, with undo, redo, pinch zoom and a
 * result at the source's full size. onCreateView fits the image to the screen and keeps a mutable
 * copy as the base (workBitmap). It shows maskBitmap, which is that base with every committed
 * stroke drawn over it as fully transparent pixels. The touch listener maps finger positions into
 * bitmap coordinates, lifted by brushOffset, grows currentPath and draws it live; when the finger
 * lifts, the stroke joins the undo list. Undo and redo move strokes between the two lists and
 * rebuild maskBitmap with redrawStrokes, and getResultBitmap carries the erased areas back to the
 * source's resolution.
 */
package app.sticker.edit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Vector;

import status.saver.whatsapp.R;
import status.saver.whatsapp.whatsticker.StickerEditActivity;
import status.saver.whatsapp.whatsticker.eraser.BrushImageView;
import status.saver.whatsapp.whatsticker.eraser.TouchImageView;

public class EraserFragment extends Fragment {

    /**
     * Width of the stroke in progress, in bitmap pixels: brushWidth divided by the zoom at
     * ACTION_DOWN.
     */
    public int strokeWidth;
    /**
     * Set once a one-finger stroke has taken pointThreshold move events; from then on, a second
     * finger no longer turns the gesture into a pinch.
     */
    public boolean pointLimitReached;
    public int touchMode;                // 0 - none, 1 - draw, 2 - pinch
    public Point screenSize;
    public int screenWidth;
    public int screenHeight;
    /**
     * maskBitmap is the shown, erased image that canvas draws on; workBitmap is the base it is
     * rebuilt from, and it also takes in strokes dropped from the undo list; scaledBitmap is the
     * fitted image; resultBitmap holds the last getResultBitmap output.
     */
    public Bitmap maskBitmap, workBitmap, scaledBitmap, resultBitmap;
    public Bitmap sourceBitmap;
    public TouchImageView drawingImageView;
    public BrushImageView brushView;
    public Canvas canvas;
    /**
     * paths and strokeWidths are parallel, so index i of one belongs to index i of the other;
     * redoPaths and redoStrokeWidths follow the same rule.
     */
    public ArrayList<Path> paths, redoPaths;
    public Path currentPath;
    public Vector<Integer> strokeWidths, redoStrokeWidths;
    /**
     * True once a move of the current stroke lands inside the bitmap; a stroke is committed on
     * lift only when this is true.
     */
    public boolean touchInside;
    public ImageView undoButton, redoButton, doneButton;
    public LinearLayout topBar;
    public RelativeLayout imageContainer;
    public SeekBar offsetSeekBar, widthSeekBar;
    public StickerEditActivity editActivity;
    /**
     * True when the shown image is a scaled-down copy, which makes getResultBitmap map the erasing
     * back to the source size.
     */
    public boolean isScaled;
    public int pointCount;
    public int pointThreshold = 20;
    /**
     * Vertical distance in view pixels between the finger and the point that is erased; the
     * seekbar allows 0 to 350.
     */
    public int brushOffset = 250;
    /**
     * Largest number of strokes kept undoable; older ones are drawn permanently into workBitmap.
     */
    public int maxUndoSteps = 10;
    /**
     * Brush diameter on screen in view pixels; the width seekbar gives 20 to 170.
     */
    public float brushWidth = 70;
    public float touchX;
    public float touchY;

    /**
     * Takes the image to erase; it is shown as-is or scaled down, and getResultBitmap reads it
     * again.
     */
    public EraserFragment(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
    }

    /** Used when the system re-creates the fragment; the bitmap is then the editor's own. */
    public EraserFragment() {
    }

    /**
     * Inflates the layout, wires the buttons, seekbars and touch listener, then builds the bitmaps
     * and empties both stroke histories, so each call starts a fresh erase session.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_erase, container, false);
        editActivity = (StickerEditActivity) getActivity();
        // A fragment created without arguments falls back to the activity's bitmap.
        if (sourceBitmap == null) {
            sourceBitmap = editActivity.bitmap;
        }
        paths = new ArrayList<>();
        redoPaths = new ArrayList<>();
        strokeWidths = new Vector<>();
        redoStrokeWidths = new Vector<>();
        touchMode = 0;
        view.findViewById(R.id.back).setOnClickListener(v -> {
            editActivity.onBackPressed();
        });
        view.findViewById(R.id.iv_done).setOnClickListener(this::onDoneClick);
        drawingImageView = view.findViewById(R.id.drawingImageView);
        brushView = view.findViewById(R.id.brushContainingView);
        topBar = view.findViewById(R.id.ll_top_bar);
        imageContainer = view.findViewById(R.id.rl_image_view_container);
        undoButton = view.findViewById(R.id.iv_undo);
        redoButton = view.findViewById(R.id.iv_redo);
        doneButton = view.findViewById(R.id.iv_done);
        offsetSeekBar = view.findViewById(R.id.sb_offset);
        widthSeekBar = view.findViewById(R.id.sb_width);
        drawingImageView.setOnTouchListener(new EraserTouchListener());
        widthSeekBar.setMax(150);
        // Progress is brushWidth minus 20, so the default width 70 becomes progress 50.
        widthSeekBar.setProgress((int) (brushWidth - 20));
        widthSeekBar.setOnSeekBarChangeListener(new WidthSeekListener());
        offsetSeekBar.setMax(350);
        offsetSeekBar.setProgress(brushOffset);
        offsetSeekBar.setOnSeekBarChangeListener(new OffsetSeekListener());
        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves the newest stroke and its width from the undo lists to the redo lists,
                // keeping both pairs parallel; taking the last stroke disables undo.
                int count = paths.size();
                if (count == 0) {
                    return;
                }
                if (count == 1) {
                    undoButton.setEnabled(false);
                }
                redoPaths.add(paths.remove(count-1));
                redoStrokeWidths.add(strokeWidths.remove(count-1));
                if (!redoButton.isEnabled()) {
                    redoButton.setEnabled(true);
                }
                redrawStrokes();
            }
        });
        redoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of undo: the newest redo stroke goes back on the undo lists, and taking
                // the last one disables redo.
                int count = redoPaths.size();
                if (count == 0) {
                    return;
                }
                if (count == 1) {
                    redoButton.setEnabled(false);
                }
                paths.add(redoPaths.remove(count-1));
                strokeWidths.add(redoStrokeWidths.remove(count-1));
                if (!undoButton.isEnabled()) {
                    undoButton.setEnabled(true);
                }
                redrawStrokes();
            }
        });
        currentPath = new Path();
        Display display = editActivity.getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);
        // The image area gets the display height minus the top bar; screenHeight is that area's
        // height, not the display's.
        imageContainer.getLayoutParams().height = screenSize.y - topBar.getLayoutParams().height;
        screenWidth = screenSize.x;
        screenHeight = imageContainer.getLayoutParams().height;
        isScaled = false;

        // An image used unscaled is sourceBitmap itself, which must not be recycled.
        if (scaledBitmap != null && scaledBitmap != sourceBitmap) {
            scaledBitmap.recycle();
            scaledBitmap = null;
        }
        if (maskBitmap != null) {
            maskBitmap.recycle();
            maskBitmap = null;
        }
        canvas = null;

        Bitmap scaledPhoto;
        float bw = sourceBitmap.getWidth();
        float bh = sourceBitmap.getHeight();
        float fw;
        float fh;
        // Fit landscape images to the screen width, others to the container height
        if (bw > bh) {
            fw = screenWidth;
            fh = fw * bh / bw;
        } else {
            fh = screenHeight;
            fw = fh * bw / bh;
        }
        // Images already smaller than the fit size are used as they are; others are drawn scaled
        // down. A 1000x2000 image in a 1600 pixel high area gives fh 1600 and fw 800, so it is
        // scaled by 0.8; a 400x300 image on a 1080 wide screen gives fw 1080, above 400, and stays
        // unscaled.
        if (fw > bw || fh > bh) {
            scaledPhoto = sourceBitmap;
        } else {
            scaledPhoto = Bitmap.createBitmap((int)fw, (int)fh, Bitmap.Config.ARGB_8888);
            Canvas scaleCanvas = new Canvas(scaledPhoto);
            float sc = fw / bw;
            Matrix sm = new Matrix();
            // Since fh equals bh times sc in either branch, this vertical shift comes to zero up
            // to rounding, and the scaled image fills the new bitmap.
            sm.postTranslate(0, (fh - bh * sc) / 2);
            sm.preScale(sc, sc);
            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            scaleCanvas.drawBitmap(sourceBitmap, sm, paint);
            isScaled = true;
        }
        scaledBitmap = scaledPhoto;
        // copy() makes a new mutable bitmap, so strokes drawn into workBitmap leave scaledBitmap
        // and sourceBitmap unchanged.
        workBitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // maskBitmap starts out as a copy of workBitmap; it is the bitmap the view shows and the
        // strokes erase.
        maskBitmap = Bitmap.createBitmap(workBitmap.getWidth(), workBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(maskBitmap);
        canvas.drawBitmap(workBitmap, 0, 0, null);
        drawingImageView.setImageBitmap(maskBitmap);
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);
        paths.clear();
        strokeWidths.clear();
        redoPaths.clear();
        redoStrokeWidths.clear();
        drawingImageView.setPan(false);
        brushView.invalidate();
        // Puts the brush circle at the centre of the display before any touch.
        updateBrushPosition(screenSize.x/2, screenSize.y/2);

        return view;
    }

    /**
     * Replaces this screen with the main editor and hands it the erased image from
     * getResultBitmap.
     */
    public void onDoneClick(View view) {
        editActivity.replaceFragment(new MainEditFragment(getResultBitmap()));

    }

    public class WidthSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress 0 to 150 gives a diameter of 20 to 170, and the circle's radius is half of
            // it. The stroke itself picks up the new width at the next ACTION_DOWN, which divides
            // it by the zoom.
            brushWidth = progress + 20;
            brushView.radius = brushWidth / 2;
            brushView.invalidate();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            brushOffset = progress;
            // Moves the circle by the change in offset rather than resetting it, so going from 250
            // to 300 shifts centerY down by 50 from wherever it is.
            float delta = progress - brushView.offset;
            brushView.centerY += delta;
            brushView.offset = progress;
            brushView.invalidate();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Rebuilds maskBitmap from scratch: it clears it, draws the base, then replays each committed
     * stroke with its own width. Transparent paint in SRC mode writes transparent pixels instead
     * of blending, which is what erases; a stroke in progress is not replayed, so this also wipes
     * it.
     */
    public void redrawStrokes() {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(workBitmap, 0, 0, null);
        for (int i = 0; i < paths.size(); i++) {
            int w = strokeWidths.get(i);
            Paint paint = new Paint();
            paint.setColor(Color.TRANSPARENT);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            paint.setStrokeWidth(w);
            canvas.drawPath(paths.get(i), paint);
        }
        drawingImageView.invalidate();
    }


    /**
     * Returns a new bitmap. When the source was used unscaled, that is a copy of maskBitmap;
     * otherwise it is the source at full size with the erased areas cut out.
     */
    public final Bitmap getResultBitmap() {
        if (isScaled) {
            Bitmap alphaMask = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
            // alphaMask starts opaque white, and DST_OUT with maskBitmap stretched to source size
            // clears it wherever the image is still visible, so it ends opaque only where pixels
            // were erased or already transparent.
            Canvas alphaCanvas = new Canvas(alphaMask);
            Paint fillPaint = new Paint();
            fillPaint.setColor(Color.argb(255, 255, 255, 255));
            Rect src = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
            Rect dst = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
            alphaCanvas.drawRect(dst, fillPaint);
            fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            alphaCanvas.drawBitmap(maskBitmap, src, dst, fillPaint);
            resultBitmap = null;
            resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
            Canvas resultCanvas = new Canvas(resultBitmap);
            resultCanvas.drawBitmap(sourceBitmap, 0, 0, null);
            Paint resultPaint = new Paint();
            resultPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            // Cutting the source with that mask by DST_OUT removes exactly those areas and keeps
            // the full-resolution pixels everywhere else.
            resultCanvas.drawBitmap(alphaMask, 0, 0, resultPaint);
            if (alphaMask != null && !alphaMask.isRecycled()) {
                alphaMask.recycle();
            }
        } else {
            resultBitmap = null;
            resultBitmap = maskBitmap.copy(maskBitmap.getConfig(), true);
        }
        return resultBitmap;
    }

    /**
     * Moves the brush circle to a view position and syncs its offset and radius with the current
     * settings; x and y are the finger position, not the erase point.
     */
    public void updateBrushPosition(float x, float y) {
        brushView.offset = brushOffset;
        brushView.centerX = x;
        brushView.centerY = y;
        brushView.radius = brushWidth / 2;
        brushView.invalidate();
    }

        /**
         * Routes touch events: more than one finger pans and zooms the image, unless a stroke is
         * already far enough along, and one finger draws.
         */
        public class EraserTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            int action = event.getAction();

            // A second finger before pointThreshold moves turns the gesture into a pinch; the
            // partial stroke is wiped from maskBitmap and from currentPath, and the event goes to
            // the zoom view.
            if (event.getPointerCount() != 1 && !pointLimitReached) {
                if (pointCount > 0)
                {
                    redrawStrokes();
                     currentPath.reset();
                     pointCount = 0;
                }
                drawingImageView.onTouchEvent(event);
                touchMode = 2;
            } else if (action == MotionEvent.ACTION_DOWN) {
                touchInside = false;
                drawingImageView.onTouchEvent(event);
                touchMode = 1;
                pointCount = 0;
                pointLimitReached = false;
                float x = event.getX();
                float y = event.getY();
                float scale = drawingImageView.getCurrentZoom();
                y -= brushOffset;
                // Starting a new stroke discards the redo history.
                if (redoPaths.size() > 0) {
                    redoButton.setEnabled(false);
                    redoPaths.clear();
                    redoStrokeWidths.clear();
                }
                PointF trans = drawingImageView.getTransForm();
                // Converts view to bitmap coordinates by subtracting the image's translation and
                // dividing by the zoom; a touch x of 500 with translation 100 and zoom 2 gives x
                // 200.
                x = (int)((x - trans.x) / scale);
                y = (int)((y - trans.y) / scale);
               currentPath.moveTo(x, y);
                // Dividing by the zoom keeps the on-screen thickness: width 70 at zoom 2 gives a
                // 35 pixel stroke in the bitmap.
                strokeWidth = (int)(brushWidth / scale);
                updateBrushPosition(event.getX(), event.getY());
            } else if (action == MotionEvent.ACTION_MOVE && touchMode == 1) {
                int x, y;
                touchX = event.getX();
                touchY = event.getY();
                updateBrushPosition(touchX, touchY);
                // Counts moves up to pointThreshold; reaching 20 locks the stroke so it cannot
                // turn into a pinch.
                if (pointCount < pointThreshold) {
                    pointCount++;
                    if (pointCount == pointThreshold) {
                        pointLimitReached = true;
                    }
                }
                float scale = drawingImageView.getCurrentZoom();
                float offsetY = touchY - brushOffset;
                PointF trans = drawingImageView.getTransForm();
                x = (int)((touchX - trans.x) / scale);
                y = (int)((offsetY - trans.y) / scale);
                // The bounds are strict, so a point on row or column 0 does not count as inside.
                if (!(touchInside) && x > 0 && x < maskBitmap.getWidth() && y > 0 && y < maskBitmap.getHeight()) {
                    touchInside = true;
                }
               currentPath.lineTo(x, y);
                // Draws the grown path at once, so the erasing shows while the finger moves.
                drawPath();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) && touchMode == 1 && touchInside) {
                // Once the undo limit is reached, the oldest stroke is baked into the base bitmap
                if (paths.size() >= maxUndoSteps) {
                    // Only the oldest stroke, index 0, is drawn into workBitmap. It then stays
                    // erased after every rebuild but can no longer be undone, and the undo list
                    // holds at most maxUndoSteps strokes.
                    Canvas workCanvas = new Canvas(workBitmap);
                    for (int i = 0; i < 1; i++) {
                        int w = strokeWidths.get(i);
                        Paint paint = new Paint();
                        paint.setColor(Color.TRANSPARENT);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setAntiAlias(true);
                        paint.setStrokeJoin(Paint.Join.ROUND);
                        paint.setStrokeCap(Paint.Cap.ROUND);
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                        paint.setStrokeWidth(w);
                        workCanvas.drawPath(paths.get(i), paint);
                    }
                    paths.remove(0);
                    strokeWidths.remove(0);
                }
                // An empty list means undo was disabled, and the stroke about to be added makes it
                // available again.
                if (paths.size() == 0) {
                    undoButton.setEnabled(true);
                    redoButton.setEnabled(false);
                }
                // Width and path are added together to keep the lists parallel, and currentPath
                // gets a fresh object because the list now holds the old one.
                strokeWidths.add(strokeWidth);
                paths.add(currentPath);
                currentPath = new Path();
            }
            // Any lift ends the gesture, whether the stroke was committed or not, so the next
            // stroke starts with its counters cleared.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                pointLimitReached = false;
                pointCount = 0;
                touchMode = 0;
            }
            // Always consumes the event, so the listener goes on getting the rest of the gesture.
            return true;
        }
    }

    /**
     * Draws the whole currentPath onto maskBitmap at the current stroke width. Drawing earlier
     * segments again does no harm, because those pixels are already transparent.
     */
    private void drawPath() {
        Paint paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        canvas.drawPath(currentPath, paint);
        drawingImageView.invalidate();
    }

}
