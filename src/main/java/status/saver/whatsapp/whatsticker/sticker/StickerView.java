/*
 * Touch events pass through onTouchDown, onTouchMove and onTouchUp, which share currentMode, the
 * down point and downMatrix. The down step picks either an icon of the handled sticker or the
 * topmost sticker under the finger, and it snapshots that sticker's matrix. Each move then sets
 * the sticker's matrix to the snapshot plus the motion since the down event. placeIcons lays the
 * icons on the handled sticker's corners both while drawing and on each touch down, so icon hits
 * use current geometry. Icon gestures go to the icon's onDown, onMove and onTap with this view.
 * The listener, when set, is told of adds, touches, drags, clicks, double taps and ended pinches.
 */
package status.saver.whatsapp.whatsticker.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.sticker.edit2.ChainedDrawableSticker;
import app.sticker.edit2.DeleteStickerHandler;
import app.sticker.edit2.FlipStickerHandler;
import app.sticker.edit2.ScaleRotateHandler;
import app.sticker.edit2.Sticker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import status.saver.whatsapp.R;

/**
 * Canvas of movable stickers. The sticker being handled gets a border and three corner icons:
 * delete (top left), flip (top right) and scale-rotate (bottom right). One finger drags a sticker,
 * two fingers scale and rotate it. While locked nothing is handled or outlined; while constrained
 * a dragged sticker's centre stays inside the view.
 */
public class StickerView extends View {
    // Corners in the order of Sticker.getBoundPoints.
    static final int LEFT_TOP = 0, RIGHT_TOP = 1, RIGHT_BOTTOM = 3;
    /**
     * DRAG moves the touched sticker. ZOOM_WITH_TWO_FINGER scales and rotates it about the
     * two-finger midpoint. ICON hands moves and the lift to the pressed icon.
     */
    static final int NONE = 0, DRAG = 1, ZOOM_WITH_TWO_FINGER = 2, ICON = 3;

    public interface StickerViewListener {
        void onStickerAdded(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onDoubleTapped(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);
    }

    public boolean locked;
    public boolean constrained;
    public StickerViewListener onStickerOperationListener;
    public final List<Sticker> stickers = new ArrayList<>();
    /**
     * Fixed in the constructor. findIcon checks the icons in this order, so delete wins where
     * touch radii overlap.
     */
    public final List<ChainedDrawableSticker> icons;
    public Sticker handlingSticker;
    public ChainedDrawableSticker currentIcon;
    public final PointF midPoint = new PointF();
    public final Matrix downMatrix = new Matrix();
    public final Matrix moveMatrix = new Matrix();
    /**
     * Spread and angle at gesture start. A pinch scales by new spread over oldDistance and rotates
     * by the angle change.
     */
    public float oldDistance, oldRotation;
    public float downX, downY;
    public int currentMode = NONE;
    /**
     * Event time of the last ACTION_UP of any kind, compared against the double-tap timeout.
     */
    public long lastClickTime;
    final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Corners as x,y pairs, with corner k at index 2k: bounds holds them in the sticker's own
     * coordinates and points holds them on screen.
     */
    final float[] bounds = new float[8];
    final float[] points = new float[8];
    final float[] tmp = new float[2];
    /**
     * Smallest travel, scaled for screen density, that counts as a drag rather than a click.
     */
    final int touchSlop;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
        ChainedDrawableSticker delete = new ChainedDrawableSticker(context.getDrawable(R.drawable.sticker_ic_delete), LEFT_TOP);
        delete.delegate = new DeleteStickerHandler();
        ChainedDrawableSticker flip = new ChainedDrawableSticker(context.getDrawable(R.drawable.sticker_ic_flip), RIGHT_TOP);
        flip.delegate = new FlipStickerHandler();
        ChainedDrawableSticker scale = new ChainedDrawableSticker(context.getDrawable(R.drawable.sticker_ic_scale), RIGHT_BOTTOM);
        scale.delegate = new ScaleRotateHandler();
        icons = Arrays.asList(delete, flip, scale);
    }

    public StickerViewListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    /**
     * Places the sticker in the centre (the one position the callers pass, 1), scaled to half of
     * the view, and makes it the handled one. The view must be laid out.
     */
    public void addSticker(Sticker sticker, int position) {
        // The translation centres the sticker's own rectangle. Scaling about the view centre then
        // keeps it centred. For a 1000x800 view and a 2000x1000 sticker, scale is min(0.5, 0.8) /
        // 2 = 0.25, so the sticker shows as 500x250 in the middle.
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        float scale = Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()) / 2;
        sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        handlingSticker = sticker;
        // Appended last, so it is drawn on top and findSticker finds it first.
        stickers.add(sticker);
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public float calculateDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    public float calculateRotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // Stickers are still drawn while locked or with nothing handled; only the border and icons
        // are skipped.
        if (handlingSticker == null || locked) {
            return;
        }
        placeIcons();
        // Corner pairs 0-1, 0-2, 1-3 and 2-3 form the four edges, with corner 2 at the bottom
        // left.
        canvas.drawLine(points[0], points[1], points[2], points[3], borderPaint);
        canvas.drawLine(points[0], points[1], points[4], points[5], borderPaint);
        canvas.drawLine(points[2], points[3], points[6], points[7], borderPaint);
        canvas.drawLine(points[4], points[5], points[6], points[7], borderPaint);
        for (ChainedDrawableSticker icon : icons) {
            icon.draw(canvas);
        }
    }

    /** Maps the handled sticker's corners into points and puts each icon on its corner. */
    void placeIcons() {
        handlingSticker.getBoundPoints(bounds);
        handlingSticker.matrix.mapPoints(points, bounds);
        for (ChainedDrawableSticker icon : icons) {
            // Doubling the corner index picks its x,y: RIGHT_BOTTOM (3) reads points[6] and
            // points[7].
            icon.centerX = points[icon.corner * 2];
            icon.centerY = points[icon.corner * 2 + 1];
            // Offsets by half the icon's size so that the drawable is centred on the corner.
            icon.matrix.setTranslate(icon.centerX - icon.getWidth() / 2f, icon.centerY - icon.getHeight() / 2f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // While locked the default View handling runs instead, so no sticker moves.
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!onTouchDown(event)) {
                    // Returning false for a down that hit nothing means Android delivers the rest
                    // of that gesture elsewhere.
                    return false;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger is ignored during an icon gesture. Otherwise the pinch snapshot
                // replaces the one taken at touch down.
                if (handlingSticker != null && currentMode != ICON && event.getPointerCount() > 1) {
                    oldDistance = calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = calculateRotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    downMatrix.set(handlingSticker.matrix);
                    currentMode = ZOOM_WITH_TWO_FINGER;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (currentMode == ZOOM_WITH_TWO_FINGER && handlingSticker != null && onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerZoomFinished(handlingSticker);
                }
                // After any finger lifts, the remaining finger moves nothing until a new down.
                currentMode = NONE;
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
        }
        return true;
    }

    boolean onTouchDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        currentIcon = null;
        if (handlingSticker != null) {
            // Icons are re-placed before the hit test, since the sticker may have changed since
            // the last draw.
            placeIcons();
            currentIcon = findIcon(downX, downY);
        }
        if (currentIcon != null) {
            currentMode = ICON;
            currentIcon.onDown(this, event);
        } else {
            currentMode = DRAG;
            // A miss clears the handled sticker, which removes its border and icons.
            handlingSticker = findSticker(downX, downY);
        }
        if (handlingSticker != null) {
            downMatrix.set(handlingSticker.matrix);
            handlingSticker.mapPoint(midPoint, tmp, new float[2]);
            oldDistance = calculateDistance(midPoint.x, midPoint.y, downX, downY);
            oldRotation = calculateRotation(midPoint.x, midPoint.y, downX, downY);
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerTouchedDown(handlingSticker);
            }
        }
        invalidate();
        // The gesture is kept only when an icon or a sticker was hit.
        return currentIcon != null || handlingSticker != null;
    }

    void onTouchMove(MotionEvent event) {
        if (handlingSticker == null) {
            return;
        }
        if (currentMode == DRAG) {
            moveMatrix.set(downMatrix);
            // Applies the total offset from the down point to the snapshot, not the per-event
            // change.
            moveMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
            handlingSticker.matrix.set(moveMatrix);
            if (constrained) {
                constrainSticker(handlingSticker);
            }
        } else if (currentMode == ZOOM_WITH_TWO_FINGER && event.getPointerCount() > 1) {
            float newDistance = calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
            float newRotation = calculateRotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
            moveMatrix.set(downMatrix);
            // Fingers 100 px apart growing to 150, with the angle going from 10 to 40 degrees,
            // scale the snapshot by 1.5 and turn it 30 degrees about midPoint.
            moveMatrix.postScale(newDistance / oldDistance, newDistance / oldDistance, midPoint.x, midPoint.y);
            moveMatrix.postRotate(newRotation - oldRotation, midPoint.x, midPoint.y);
            handlingSticker.matrix.set(moveMatrix);
        } else if (currentMode == ICON && currentIcon != null) {
            currentIcon.onMove(this, event);
        }
    }

    void onTouchUp(MotionEvent event) {
        long now = event.getEventTime();
        // Either axis alone can reach the slop: with a slop of 8, a lift 5 px right and 9 px down
        // counts as a drag.
        boolean moved = Math.abs(event.getX() - downX) >= touchSlop || Math.abs(event.getY() - downY) >= touchSlop;
        if (currentMode == ICON && currentIcon != null && handlingSticker != null) {
            // The tap goes to the icon only while a sticker is still handled.
            currentIcon.onTap(this, event);
        } else if (currentMode == DRAG && handlingSticker != null && onStickerOperationListener != null) {
            if (moved) {
                onStickerOperationListener.onStickerDragFinished(handlingSticker);
            } else {
                onStickerOperationListener.onStickerClicked(handlingSticker);
                // Any click within the timeout of the previous lift also counts as a double tap,
                // after its single-click callback. With a 300 ms timeout, two clicks 200 ms apart
                // give two clicks and one double tap.
                if (now - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                    onStickerOperationListener.onDoubleTapped(handlingSticker);
                }
            }
        }
        currentMode = NONE;
        // Stored on every lift, drags and icon taps included.
        lastClickTime = now;
        invalidate();
    }

    /** Moves the sticker back so that its centre lies inside the view. */
    void constrainSticker(Sticker sticker) {
        PointF center = new PointF();
        sticker.mapPoint(center, tmp, new float[2]);
        // Shifts to the nearest edge: a centre at x = -30 moves 30 right, and one at width + 20
        // moves 20 left.
        float dx = center.x < 0 ? -center.x : center.x > getWidth() ? getWidth() - center.x : 0;
        float dy = center.y < 0 ? -center.y : center.y > getHeight() ? getHeight() - center.y : 0;
        sticker.matrix.postTranslate(dx, dy);
    }

    ChainedDrawableSticker findIcon(float x, float y) {
        for (ChainedDrawableSticker icon : icons) {
            // Circle hit test around each icon's centre from the last placeIcons.
            if (calculateDistance(icon.centerX, icon.centerY, x, y) <= icon.touchRadius) {
                return icon;
            }
        }
        return null;
    }

    /** The topmost sticker whose own rectangle holds the point. */
    Sticker findSticker(float x, float y) {
        Matrix inverse = new Matrix();
        // Scans from the end because later stickers are drawn over earlier ones.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            // Mapping the touch into the sticker's own coordinates makes the test hold for rotated
            // and scaled stickers too.
            sticker.matrix.invert(inverse);
            float[] local = {x, y};
            inverse.mapPoints(local);
            if (local[0] >= 0 && local[1] >= 0 && local[0] <= sticker.getWidth() && local[1] <= sticker.getHeight()) {
                return sticker;
            }
        }
        return null;
    }
}
