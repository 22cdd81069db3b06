package app.sticker.edit2;

import status.saver.whatsapp.whatsticker.sticker.StickerView;

/**
 * Wraps a view.addSticker call so it can run later as a Runnable. The index is passed on
 * unchecked.
 */
public class DeferredStickerUpdate implements Runnable{
    public final StickerView view;
    public final Sticker sticker;
    public final int index;
    public DeferredStickerUpdate(StickerView view, Sticker sticker, int index) {
        this.view = view;
        this.sticker = sticker;
        this.index = index;
    }
    @Override
    public void run() {
        view.addSticker(sticker, index);
    }
}
