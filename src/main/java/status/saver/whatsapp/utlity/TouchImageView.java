package status.saver.whatsapp.utlity;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import app.config.ZoomListener;

/**
 * An image view that zooms with two fingers, between its fitted size and four times that.
 */
public class TouchImageView extends ImageView {
    public ZoomListener eventListener;
    public float currentZoom = 1f;
    public final Matrix zoomMatrix = new Matrix();
    public final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float zoom = Math.max(1f, Math.min(4f, currentZoom * detector.getScaleFactor()));
                if (zoom == 1f) {
                    // Back at the fitted size: let the view fit the image again.
                    setScaleType(ScaleType.FIT_CENTER);
                } else {
                    if (getScaleType() != ScaleType.MATRIX) {
                        // Start from the fitted matrix so the first zoom does not jump.
                        zoomMatrix.set(getImageMatrix());
                        setScaleType(ScaleType.MATRIX);
                    }
                    zoomMatrix.postScale(zoom / currentZoom, zoom / currentZoom, detector.getFocusX(), detector.getFocusY());
                    setImageMatrix(zoomMatrix);
                }
                currentZoom = zoom;
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return true;
    }

    public void setOnEventListener(ZoomListener listener) {
        this.eventListener = listener;
    }
}
