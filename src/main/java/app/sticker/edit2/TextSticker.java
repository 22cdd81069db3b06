/*
 * Text sticker whose size is the background drawable's intrinsic size. draw paints the background
 * and then a StaticLayout placed by textBounds, both through the matrix. The constructor leaves
 * layout null, so a layout must be assigned before the first draw. The paint starts at the largest
 * text size.
 */
package app.sticker.edit2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import status.saver.whatsapp.R;

public class TextSticker extends Sticker {
    public final Context context;
    public final TextPaint paint;
    public StaticLayout layout;
    public Drawable background;
    public String text;
    public Layout.Alignment alignment;
    public float maxTextSize;
    public float lineSpacingMultiplier = 1.0f;
    public float lineSpacingExtra = 0.0f;
    public float minTextSize;
    public final Rect textBounds;
    public final Rect drawableBounds;

    public TextSticker(Context context) {
        this.context = context;
        // 设置背景的sticker_transparent_background
        background = ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background);

        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        // 设置左x 右x 顶 底y
        drawableBounds = new Rect(0, 0, getWidth(), getHeight());
        // Both rectangles start as the full sticker; draw treats a full-width textBounds as
        // centering over the whole sticker.
        textBounds = new Rect(0, 0, getWidth(), getHeight());

        // 设置minTextSize  为 6
        minTextSize = context.getResources().getDisplayMetrics().scaledDensity * 6;
        // 设置maxTextSize 为32
        maxTextSize = context.getResources().getDisplayMetrics().scaledDensity * 32;
        alignment = Layout.Alignment.ALIGN_CENTER;
        paint.setTextSize(maxTextSize);


    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        // The background is optional here, but getWidth and getHeight read it, so it must be set
        // whenever the size is needed.
        if (background != null) {
            background.setBounds(drawableBounds);
            background.draw(canvas);
        }
        canvas.restore();

        canvas.save();
        canvas.concat(matrix);
        float x;
        float y;
        if (textBounds.width()==getWidth()) {
            // Integer division: a height of 101 with a 40-pixel layout gives 50 - 20 = 30.
            y = getHeight() / 2 - layout.getHeight() / 2;
            x = 0f;
        }else{
            x=textBounds.left;
            y=textBounds.top+textBounds.height()/2-layout.getHeight()/2;
        }
        canvas.translate(x,y);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        return background;
    }

    @Override
    public int getWidth() {
        return background.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return background.getIntrinsicHeight();
    }

    public int measureTextHeight(CharSequence source,int width,float lineTextSize ){

        // Changes the shared paint's text size as a side effect, which later drawing with this
        // paint also sees; the measuring layout uses normal alignment and is thrown away.
        paint.setTextSize(lineTextSize);
        StaticLayout textLayout = new StaticLayout(source, paint, width, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);
        return textLayout.getHeight();
    }
}
