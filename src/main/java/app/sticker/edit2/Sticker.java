/*
 * Base for anything drawn on the sticker view: a transform matrix maps the sticker's local box of
 * width by height into view space. The flip flags tell getBoundPoints which local corner to report
 * in each slot. Subclasses supply the size, the drawing and the drawable.
 */
package app.sticker.edit2;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class Sticker {
    public boolean flippedHorizontally;
    public boolean flippedVertically;
    public final float[] matrixValues = new float[9];
    /**
     * Eight floats give room for four (x, y) corners.
     */
    public final float[] mappedPoints = new float[2 * 4];
    public final float[] centerPoint = new float[2];
    public final float[] cornerPoints = new float[2 * 4];
    public final float[] cornerBuffer = new float[2 * 4];
    public final RectF rect = new RectF();
    /**
     * Draw, flip and scale-rotate code all read or change this matrix in place.
     */
    public final Matrix matrix = new Matrix();

    public Sticker() {

    }


    public void mapPoint(PointF point, float[] pointsBuffer, float[] buffer) {
        // Writes the sticker's center, mapped through the matrix, into point. Both buffers need at
        // least 2 floats. A 100x60 sticker translated by (10,20) gives (60,50).
        getCenter(point);
        buffer[0] = point.x;
        buffer[1] = point.y;
        // mapPoints writes into its first argument, so buffer holds the input and pointsBuffer the
        // result.
        matrix.mapPoints(pointsBuffer, buffer);
        point.set(pointsBuffer[0],
                point.y = pointsBuffer[1]);
    }

    /*Prepare points that represents the corner points of the bounds*/
    public void getBoundPoints(float[] points) {
        // Fills eight floats as four (x, y) pairs, which unflipped are (0,0), (w,0), (0,h), (w,h).
        // A horizontal flip swaps the x values, so for a 100x60 sticker the first pair becomes
        // (100,0). FlipStickerHandler's mirror maps that pair to where (0,0) would land unflipped.
        if (!flippedHorizontally) {
            if (!flippedVertically) {
                points[0] = 0;
                points[1] = 0;
                points[2] = getWidth();
                points[3] = 0;
                points[4] = 0;
                points[5] = getHeight();
                points[6] = getWidth();
                points[7] = getHeight();
            } else {
                points[0] = 0;
                points[1] = getHeight();
                points[2] = getWidth();
                points[3] = getHeight();
                points[4] = 0;
                points[5] = 0;
                points[6] = getWidth();
                points[7] = 0;
            }
        } else {
            if (!flippedVertically) {
                points[0] = getWidth();
                points[1] = 0;
                points[2] = 0;
                points[3] = 0;
                points[4] = getWidth();
                points[5] = getHeight();
                points[6] = 0;
                points[7] = getHeight();
            } else {
                points[0] = getWidth();
                points[1] = getHeight();
                points[2] = 0;
                points[3] = getHeight();
                points[4] = getWidth();
                points[5] = 0;
                points[6] = 0;
                points[7] = 0;
            }
        }
    }


    public void getCenter(PointF stickerCoord) {
        // Local center, before any matrix is applied; an odd size gives a half, as width 101 gives
        // 50.5.
        stickerCoord.set((getWidth() * 1.0f / 2), ((getHeight()) * 1.0f / 2));
    }

    public abstract Drawable getDrawable();

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

}
