/*
 * Feeds every touch to a ScaleGestureDetector and a GestureDetector that share zoomMatrix and
 * zoom. The first pinch copies the fitted image matrix before switching to MATRIX. Each pinch then
 * post-scales around its focus by the ratio of new to old zoom. Panning post-translates the same
 * matrix and acts only while zoomed.
 */
package status.saver.whatsapp.pdf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * A page image that pinch-zooms between 1x and 4x and pans while zoomed; back at 1x it fits the
 * view again.
 */
@SuppressLint("AppCompatCustomView")
public class PDFZoomImageView extends ImageView {
    public static final float MAX_ZOOM = 4f;
    public Matrix zoomMatrix = new Matrix();
    public float zoom = 1f;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector panDetector;

    public PDFZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new total zoom is clamped to [1, MAX_ZOOM]: at zoom 3, a factor of 2 gives 4
                // rather than 6, and the step applied is 4/3.
                float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                if (getScaleType() != ScaleType.MATRIX) {
                    zoomMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                zoomMatrix.postScale(target / zoom, target / zoom, detector.getFocusX(), detector.getFocusY());
                zoom = target;
                // Reaching exactly 1 returns to FIT_CENTER and drops any pan; the next pinch
                // reloads zoomMatrix from the fitted matrix.
                if (zoom == 1f) {
                    setScaleType(ScaleType.FIT_CENTER);
                } else {
                    setImageMatrix(zoomMatrix);
                }
                return true;
            }
        });
        panDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (zoom == 1f) {
                    return false;
                }
                // Scroll distances are the previous position minus the current one, so they are
                // negated to move the image with the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                setImageMatrix(zoomMatrix);
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        panDetector.onTouchEvent(event);
        // While zoomed the pager must not take the drag as a page swipe.
        getParent().requestDisallowInterceptTouchEvent(zoom > 1f);
        // Returning true keeps the whole gesture coming to this view.
        return true;
    }
}
