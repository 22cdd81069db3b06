/*
 * On a tap, mirrors the handled sticker left to right about its own center, toggles its horizontal
 * flag, notifies the listener and redraws; nothing happens when no sticker is handled.
 */
package app.sticker.edit2;

import android.view.MotionEvent;

import status.saver.whatsapp.whatsticker.sticker.StickerView;

/**
 * Flip sticker
 */

public class FlipStickerHandler implements StickerTouchListener{
    @Override
    public void onTap(StickerView view, MotionEvent event) {
        Sticker sticker = view.handlingSticker;
        if (sticker != null) {
            sticker.getCenter(view.midPoint);
            // preScale acts in sticker-local space and pivots on the local center, so for width
            // 100, local x 10 becomes 90.
            sticker.matrix.preScale(-1, 1, view.midPoint.x, view.midPoint.y);//flipping horizontally
            sticker.flippedHorizontally = !sticker.flippedHorizontally;
            if (view.onStickerOperationListener != null) {
                view.onStickerOperationListener.onStickerFlipped(sticker);
            }
            view.invalidate();
        }
    }

    @Override
    public void onMove(StickerView view, MotionEvent event) {

    }

    @Override
    public void onDown(StickerView view, MotionEvent event) {

    }
}
