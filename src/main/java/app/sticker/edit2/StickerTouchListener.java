/*
 * Three touch callbacks, each given the sticker view and the raw event, that handlers fill in.
 */
package app.sticker.edit2;

import android.view.MotionEvent;

import status.saver.whatsapp.whatsticker.sticker.StickerView;

public interface StickerTouchListener {
    void onTap(StickerView view, MotionEvent event);
    void onMove(StickerView view, MotionEvent event);
    void onDown(StickerView view, MotionEvent event);
}
