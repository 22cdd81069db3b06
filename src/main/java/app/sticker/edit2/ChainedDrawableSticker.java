/*
 * A drawable sticker that is also its own touch listener: each down, move and tap event is handed
 * on unchanged to whatever listener sits in delegate. One sticker can therefore change its touch
 * behaviour by swapping that field.
 */
package app.sticker.edit2;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import status.saver.whatsapp.whatsticker.sticker.StickerView;

public class ChainedDrawableSticker extends DrawableSticker implements StickerTouchListener {
    /**
     * Null by default; while it is null, all three callbacks do nothing.
     */
    public StickerTouchListener delegate;
    public float centerX, centerY;
    public float touchRadius = 30;
    public int corner = 0;
    /**
     * The corner value is stored as given, with no range check.
     */
    public ChainedDrawableSticker(Drawable drawable, int corner) {
        super(drawable);
        this.corner = corner;
    }

    @Override
    public void onMove(StickerView view, MotionEvent event) {
        if(delegate != null) delegate.onMove(view, event);
    }

    @Override
    public void onTap(StickerView view, MotionEvent event) {
        if(delegate != null) delegate.onTap(view, event);
    }

    @Override
    public void onDown(StickerView view, MotionEvent event) {
        if(delegate != null) delegate.onDown(view, event);
    }
}
