/*
 * Opens the file named by the SavedPageInfo extra read-only with PdfRenderer, gives its page count
 * to a PdfPagerAdapter in the ViewPager and jumps to the requested page. The activity itself is
 * passed as the PdfPagerHost. The renderer, descriptor and currentPage fields are what onDestroy
 * closes. If the file can't be opened, a toast appears and the activity finishes before the pager
 * is set up.
 */
package status.saver.whatsapp.pdf;

import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.pdf.pager.PdfPagerAdapter;
import app.pdf.pager.PdfPagerHost;
import app.pdf.pager.SavedPageInfo;

import java.io.File;
import java.io.IOException;

import status.saver.whatsapp.R;

/**
 * Pages the PDF whose path the "PDFConfig" extra holds, opening at its 1-based pageNumber.
 */
public class PDFViewActivity extends AppCompatActivity implements PdfPagerHost {
    public PdfRenderer pdfRenderer;
    public PdfRenderer.Page currentPage;
    public ParcelFileDescriptor fileDescriptor;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);

        SavedPageInfo pageInfo = getIntent().getParcelableExtra("PDFConfig");
        findViewById(R.id.back).setOnClickListener(v -> finish());

        try {
            fileDescriptor = ParcelFileDescriptor.open(new File(pageInfo.path), ParcelFileDescriptor.MODE_READ_ONLY);
            pdfRenderer = new PdfRenderer(fileDescriptor);
        } catch (IOException e) {
            Toast.makeText(this, "Cannot open this file", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PdfPagerAdapter(this, this, pdfRenderer.getPageCount()));
        // pageNumber is 1-based and the pager is 0-based, so pageNumber 3 shows item 2; ViewPager
        // clamps an out-of-range item to its bounds.
        viewPager.setCurrentItem(pageInfo.pageNumber - 1);
    }

    @Override
    public void onDestroy() {
        // The open page has to be closed before its document.
        try {
            // Each close is null-checked because onCreate may have returned early with these
            // fields unset.
            if (currentPage != null) {
                currentPage.close();
            }
            if (pdfRenderer != null) {
                pdfRenderer.close();
            }
            if (fileDescriptor != null) {
                fileDescriptor.close();
            }
        } catch (IOException ignored) {
        }
        super.onDestroy();
    }
}
