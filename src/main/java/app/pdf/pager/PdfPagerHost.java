package app.pdf.pager;

/**
 * Marks the activity that holds the open document PdfPagerAdapter pages through.
 */
public interface PdfPagerHost {
}
