/*
 * Keeps the image's whole placement in one matrix, which setImageBitmap and onSizeChanged reset to
 * the fitted state and which touch gestures then change. Each finger going down snapshots the
 * matrix into savedMatrix. Every move rebuilds the matrix from that snapshot plus the total motion
 * since the snapshot, so rounding from single events does not build up. Both getters read the
 * matrix as it stood at the last setImageMatrix call.
 */
package status.saver.whatsapp.whatsticker.eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Image view for the eraser: the image starts fitted and centred; two fingers zoom (never below
 * the fitted size) and pan, one finger pans only while pan is on. getCurrentZoom and getTransForm
 * give the drawn scale and offset, so a touch at x lies over bitmap pixel (x - trans.x) / zoom.
 */
public class TouchImageView extends ImageView {
    /**
     * Only uniform scales and translations are ever applied, so MSCALE_X is also the vertical
     * scale and the matrix never skews or rotates.
     */
    public final Matrix matrix = new Matrix();
    public final Matrix savedMatrix = new Matrix();
    /**
     * Scratch array reused by both getters and by the pinch step to read matrix entries.
     */
    public final float[] values = new float[9];
    public final PointF last = new PointF();
    public boolean pan = true;
    public float fitScale = 1f;
    /**
     * Finger spread when the second finger went down; 0 means no pinch is running, and the move
     * step checks this before dividing by it.
     */
    public float startDistance;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setPan(boolean pan) {
        this.pan = pan;
    }

    public float getCurrentZoom() {
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public PointF getTransForm() {
        matrix.getValues(values);
        return new PointF(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    void fitImage() {
        // There is nothing to fit before layout or without a drawable; onSizeChanged runs this
        // again once the size is known.
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float bw = getDrawable().getIntrinsicWidth(), bh = getDrawable().getIntrinsicHeight();
        // The smaller ratio keeps the whole image visible. A 1000x500 bitmap in a 500x500 view
        // gives min(0.5, 1) = 0.5, so it is drawn 500x250 and shifted down by (500 - 250) / 2 =
        // 125.
        fitScale = Math.min(getWidth() / bw, getHeight() / bh);
        matrix.setScale(fitScale, fitScale);
        matrix.postTranslate((getWidth() - bw * fitScale) / 2, (getHeight() - bh * fitScale) / 2);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                savedMatrix.set(matrix);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(event);
                last.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                savedMatrix.set(matrix);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1 && startDistance > 0) {
                    float midX = (event.getX(0) + event.getX(1)) / 2, midY = (event.getY(0) + event.getY(1)) / 2;
                    savedMatrix.getValues(values);
                    // The second term is the factor that returns the snapshot to the fitted size,
                    // so it caps zooming out. With a saved zoom of 2 and fitScale 0.5, scale
                    // cannot drop below 0.25, which gives zoom 0.5.
                    float scale = Math.max(distance(event) / startDistance, fitScale / values[Matrix.MSCALE_X]);
                    matrix.set(savedMatrix);
                    // Scaling about the starting midpoint and then shifting by how far the
                    // midpoint travelled lets one move zoom and pan together.
                    matrix.postScale(scale, scale, last.x, last.y);
                    matrix.postTranslate(midX - last.x, midY - last.y);
                } else if (event.getPointerCount() == 1 && pan) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                }
                setImageMatrix(matrix);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Ends the pinch, so later moves fall through to the one-finger branch.
                startDistance = 0;
                break;
        }
        invalidate();
        return true;
    }

    static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
