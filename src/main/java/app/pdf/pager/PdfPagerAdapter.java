/*
 * Supplies ViewPager pages, each an inflated layout whose image view shows one rendered PDF page.
 * Rendering uses the host activity's PdfRenderer and its currentPage field, which is closed and
 * reopened for each position, so the host owns that shared state. Positions at or beyond the
 * renderer's page count get an empty image.
 */
package app.pdf.pager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import status.saver.whatsapp.R;
import status.saver.whatsapp.pdf.PDFViewActivity;
import status.saver.whatsapp.pdf.PDFZoomImageView;

public class PdfPagerAdapter extends PagerAdapter {
    public Context context;
    public int count;
    public PdfPagerHost activity;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.each_page, container, false);

        PDFZoomImageView imageView = view.findViewById(R.id.image);

        // The host must be a PDFViewActivity, or this cast throws ClassCastException.
        PDFViewActivity viewer = PDFViewActivity.class.cast(activity);

        Bitmap bitmap = null;
        if (viewer.pdfRenderer.getPageCount() > position) {
            // Only one page may be open at a time, so close the previous one first.
            if (viewer.currentPage != null) {
                viewer.currentPage.close();
            }

            viewer.currentPage = viewer.pdfRenderer.openPage(position);
            // The bitmap takes the page's own width and height, so page size sets the memory used
            // per page.
            bitmap = Bitmap.createBitmap(viewer.currentPage.getWidth(), viewer.currentPage.getHeight(), Bitmap.Config.ARGB_8888);
            viewer.currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

        }
        imageView.setImageBitmap(bitmap);
        container.addView(view);
        return view;
    }


    public PdfPagerAdapter(Context context, PdfPagerHost activity, int count) {
        this.context = context;
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The cast requires the root of each_page to be a LinearLayout.
        container.removeView((LinearLayout) object);

    }

    @Override
    public int getCount() {

        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity is the match.
        return view == object;
    }

}
