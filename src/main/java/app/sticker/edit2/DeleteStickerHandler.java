/*
 * On a tap, removes the view's handled sticker from the view's list, reports the deletion to the
 * operation listener, clears the handled reference and redraws; down and move do nothing.
 */
package app.sticker.edit2;

import android.util.Log;
import android.view.MotionEvent;

import status.saver.whatsapp.whatsticker.sticker.StickerView;

/**
 * Delete sticker
 */

public class DeleteStickerHandler implements StickerTouchListener{
    @Override
    public void onTap(StickerView view, MotionEvent event) {
        Sticker sticker = view.handlingSticker;
        // A handled sticker that the list doesn't contain takes the log branch and leaves the view
        // as it was.
        if (view.stickers.contains(sticker)) {
            view.stickers.remove(sticker);
            if (view.onStickerOperationListener != null) {
                view.onStickerOperationListener.onStickerDeleted(sticker);
            }
            if (view.handlingSticker == sticker) {
                view.handlingSticker = null;
            }
            view.invalidate();
        } else {
            Log.d("StickerView", "remove: the sticker is not in this StickerView");
        }
    }

    @Override
    public void onMove(StickerView view, MotionEvent event) {

    }

    @Override
    public void onDown(StickerView view, MotionEvent event) {

    }


}
