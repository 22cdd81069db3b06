// Host stand-in: a Robolectric shadow of the system PDF renderer, whose native part does not run off-device. It reads the page count and page sizes from the file and renders blank pages (see ShadowPdfPage).
package host;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    static final Map<PdfRenderer, List<int[]>> PAGE_SIZES = Collections.synchronizedMap(new WeakHashMap<>());
    static final Pattern OBJECT = Pattern.compile("\\d+\\s+\\d+\\s+obj\\b(.*?)\\bendobj", Pattern.DOTALL);
    static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    static final Pattern PAGES = Pattern.compile("/Type\\s*/Pages\\b");
    static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    @RealObject
    PdfRenderer realRenderer;
    List<int[]> pageSizes;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        FileInputStream in = new FileInputStream(input.getFileDescriptor());
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        String text = bytes.toString(StandardCharsets.ISO_8859_1.name());
        if (!text.startsWith("%PDF-")) {
            throw new IOException("file not in PDF format or corrupted");
        }
        // Pages without their own MediaBox inherit the page tree's; US Letter when none is given.
        int[] inherited = {612, 792};
        List<String> pageObjects = new ArrayList<>();
        Matcher object = OBJECT.matcher(text);
        while (object.find()) {
            String body = object.group(1);
            if (PAGES.matcher(body).find()) {
                int[] size = mediaBox(body);
                if (size != null) {
                    inherited = size;
                }
            } else if (PAGE.matcher(body).find()) {
                pageObjects.add(body);
            }
        }
        pageSizes = new ArrayList<>();
        for (String body : pageObjects) {
            int[] size = mediaBox(body);
            pageSizes.add(size != null ? size : inherited);
        }
        PAGE_SIZES.put(realRenderer, pageSizes);
    }

    static int[] mediaBox(String body) {
        Matcher box = MEDIA_BOX.matcher(body);
        if (!box.find()) {
            return null;
        }
        return new int[]{
                Math.round(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1))),
                Math.round(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)))};
    }

    static int[] pageSize(PdfRenderer renderer, int index) {
        return PAGE_SIZES.get(renderer).get(index);
    }

    @Implementation
    public int getPageCount() {
        return pageSizes.size();
    }

    /**
     * Unlike the platform renderer, which throws IllegalStateException while another page is still
     * open or after close, this opens any number of pages at any time.
     */
    @Implementation
    public PdfRenderer.Page openPage(int index) {
        if (index < 0 || index >= pageSizes.size()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        try {
            Constructor<PdfRenderer.Page> page =
                    PdfRenderer.Page.class.getDeclaredConstructor(PdfRenderer.class, int.class);
            page.setAccessible(true);
            return page.newInstance(realRenderer, index);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only drops the stored sizes; the platform renderer also closes the file descriptor it was
     * given, which stays open here.
     */
    @Implementation
    public void close() {
        PAGE_SIZES.remove(realRenderer);
    }

    @Implementation
    protected void finalize() {
    }
}
