/*
 * Drag handler that scales and rotates the handled sticker about the view's midPoint, relative to
 * the state the view saved when the gesture began; a tap only reports that zooming finished.
 */
package app.sticker.edit2;

import android.view.MotionEvent;

import status.saver.whatsapp.whatsticker.sticker.StickerView;

/**
 * Zoom | Rotate sticker
 */

public class ScaleRotateHandler implements StickerTouchListener {

    @Override
    public void onTap(StickerView view, MotionEvent event) {
        if (view.getOnStickerOperationListener() != null) {
            view.getOnStickerOperationListener().onStickerZoomFinished(view.getCurrentSticker());
        }
    }

    @Override
    public void onMove(StickerView view, MotionEvent event) {

        Sticker sticker;
        if ((sticker = view.handlingSticker) !=null) {
            float newRotateAngle = view.calculateRotation(view.midPoint.x, view.midPoint.y, event.getX(), event.getY());
            float newDistance = view.calculateDistance(view.midPoint.x, view.midPoint.y,
                    event.getX(),event.getY());

            // Each move restarts from downMatrix, so the result depends only on the start and the
            // current touch. For example, oldDistance 100 and newDistance 150 scale by 1.5, and
            // oldRotation 30 with a new angle of 75 adds 45 degrees.
            view.moveMatrix.set(view.downMatrix);
            view.moveMatrix.postScale(newDistance / view.oldDistance, newDistance / view.oldDistance,
                    view.midPoint.x, view.midPoint.y);
            view.moveMatrix.postRotate(newRotateAngle - view.oldRotation, view.midPoint.x, view.midPoint.y);
            sticker.matrix.set(view.moveMatrix);
        }
    }

    @Override
    public void onDown(StickerView view, MotionEvent event) {

    }
}
