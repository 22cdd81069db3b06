/*
 * Shows AdUtils.galleryItems through a PhotoPagerAdapter, and the back view closes the screen. The
 * first page is found by looking up the static selectedMedia in that same list.
 */
package status.saver.whatsapp.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.adapters.PhotoPagerAdapter;
import app.ads.AdUtils;
import app.status.model.SelectableItem;

import status.saver.whatsapp.R;

/**
 * Full-screen pager over AdUtils.galleryItems. selectedMedia must be set before launch to choose
 * the first page.
 */
public class GalleryActivity extends AppCompatActivity {

    /**
     * Being static, it outlives this screen. It is matched with indexOf, which compares with
     * equals.
     */
    public static SelectableItem selectedMedia;
    public ViewPager viewPager;
    public PhotoPagerAdapter adapter;



    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_gallery);

        viewPager = findViewById(R.id.viewPager);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                finish();
            }
        });
        adapter = new PhotoPagerAdapter(this, AdUtils.galleryItems);


        viewPager.setAdapter(adapter);

        // When selectedMedia is not in the list, indexOf returns -1, and ViewPager treats that as
        // page 0.
        int pos = AdUtils.galleryItems.indexOf(selectedMedia);
        viewPager.setCurrentItem(pos);
    }


}
