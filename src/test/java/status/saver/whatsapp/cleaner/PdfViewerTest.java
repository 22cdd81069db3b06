/*
 * Checks the PDF viewer against generated files. A real three-page PDF must open on the requested
 * page, with page bitmaps sized like its media boxes. A file that is not a PDF must close the
 * viewer with a toast. view passes the path and page through the PDFConfig extra, and pageSizes
 * reads back what the pager holds.
 */
package status.saver.whatsapp.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static status.saver.whatsapp.cleaner.Cleaner.MEDIA;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.pdf.pager.SavedPageInfo;
import status.saver.whatsapp.R;
import status.saver.whatsapp.pdf.PDFViewActivity;

/** The PDF viewer pages the file its path names, from the page asked for. */
@RunWith(RobolectricTestRunner.class)
public class PdfViewerTest {

    /**
     * The files go under the real documents folder, so they are removed after every test.
     */
    @After
    public void wipe() {
        Cleaner.wipe();
    }

    static ActivityController<PDFViewActivity> view(File file, int pageNumber) {
        SavedPageInfo info = new SavedPageInfo();
        info.path = file.getPath();
        // pageNumber counts from 1, so asking for 3 opens pager item 2.
        info.pageNumber = pageNumber;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFViewActivity.class).putExtra("PDFConfig", info);
        return Robolectric.buildActivity(PDFViewActivity.class, intent).setup();
    }

    /** The sizes of the page bitmaps the pager holds now, as "w x h". */
    static Set<String> pageSizes(PDFViewActivity viewer) {
        Set<String> sizes = new HashSet<>();
        for (int i = 0; i < viewer.viewPager.getChildCount(); i++) {
            // Each pager child is a page layout whose R.id.image shows a bitmap. Collecting into a
            // set makes the result independent of child order.
            ImageView image = ((ViewGroup) viewer.viewPager.getChildAt(i)).findViewById(R.id.image);
            Bitmap page = ((BitmapDrawable) image.getDrawable()).getBitmap();
            sizes.add(page.getWidth() + "x" + page.getHeight());
        }
        return sizes;
    }

    @Test
    public void opensAtTheAskedPageAndRendersEachPageAtItsSize() throws Exception {
        File file = Cleaner.pdf(MEDIA + "WhatsApp Documents/", "three.pdf",
                new int[]{200, 300}, new int[]{400, 100}, new int[]{300, 300});
        ActivityController<PDFViewActivity> controller = view(file, 3);
        PDFViewActivity viewer = controller.get();
        assertEquals(2, viewer.viewPager.getCurrentItem());
        // Only the current page and its neighbour are attached, and each bitmap matches its
        // MediaBox point for point: the 400 by 100 page yields 400x100.
        assertEquals(new HashSet<>(Arrays.asList("400x100", "300x300")), pageSizes(viewer));

        viewer.viewPager.setCurrentItem(0);
        // From item 0, the pages held become the first two.
        assertEquals(new HashSet<>(Arrays.asList("200x300", "400x100")), pageSizes(viewer));
        viewer.findViewById(R.id.back).performClick();
        assertTrue(viewer.isFinishing());
        controller.destroy();
    }

    @Test
    public void aFileThatIsNoPdfClosesTheViewer() throws Exception {
        // put writes the file's name as its content, so the viewer gets bytes that are not a PDF.
        PDFViewActivity viewer = view(Cleaner.put(MEDIA + "WhatsApp Documents/", "fake.pdf"), 1).get();
        assertEquals("Cannot open this file", ShadowToast.getTextOfLatestToast());
        assertTrue(viewer.isFinishing());
    }
}
