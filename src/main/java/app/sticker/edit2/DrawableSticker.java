/*
 * Sticker backed by a single drawable, sized by the drawable's intrinsic width and height and
 * drawn through the sticker's matrix.
 */
package app.sticker.edit2;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {

    public Drawable drawable;
    public Rect bounds;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // Bounds are fixed here from the intrinsic size, so assigning another drawable later keeps
        // the old rectangle.
        bounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        // Save and restore keep this sticker's matrix out of later drawing.
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(bounds);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }
}
