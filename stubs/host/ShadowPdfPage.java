// Host stand-in: a Robolectric shadow of a system PDF renderer page; it has the size the file gives (ShadowPdfRenderer) and renders as a blank white page.
package host;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PdfRenderer.Page.class)
public class ShadowPdfPage {
    int width;
    int height;

    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
        int[] size = ShadowPdfRenderer.pageSize(renderer, index);
        this.width = size[0];
        this.height = size[1];
    }

    @Implementation
    public int getWidth() {
        return width;
    }

    @Implementation
    public int getHeight() {
        return height;
    }

    @Implementation
    public void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        destination.eraseColor(Color.WHITE);
    }

    @Implementation
    public void close() {
    }

    @Implementation
    protected void finalize() {
    }
}
