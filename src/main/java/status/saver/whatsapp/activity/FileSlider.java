/*
 * onCreate wires the toolbar and a ViewPager inside one try block, so a failure there is logged
 * and leaves the screen partly set up. Both the up arrow and back end in finish.
 */
package status.saver.whatsapp.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.adapters.ItemPagerAdapter;
import app.ads.AdUtils;

import status.saver.whatsapp.R;

/**
 * Pager over AdUtils.sliderItems that opens at the "pos" extra, with a toolbar title chosen by
 * AdUtils.sliderSource.
 */
public class FileSlider extends AppCompatActivity {
    public Toolbar toolbar;
    /**
     * Page to open first; it stays 0 when the intent has no "pos" extra.
     */
    public int position = 0;

    @Override
    public void onBackPressed() {
        // finish() follows so the activity ends even if a registered back callback consumes the
        // press.
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_file_slider);
        try {
        if (getIntent() != null) {
            position = getIntent().getIntExtra("pos", 0);
        }
        toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Only sliderSource values 1 to 3 set a title. Any other value leaves the title unchanged.
            if (AdUtils.sliderSource == 1) {
                getSupportActionBar().setTitle("Images");
            } else if (AdUtils.sliderSource == 2) {
                getSupportActionBar().setTitle("Videos");
            } else if (AdUtils.sliderSource == 3) {
                getSupportActionBar().setTitle("Saved");
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


            ViewPager viewPager = findViewById(R.id.viewpager);
            // The list is read from AdUtils when the screen is created, so it must be filled
            // before launch.
            viewPager.setAdapter(new ItemPagerAdapter(getApplicationContext(), getSupportFragmentManager(), AdUtils.sliderItems));
            // An out-of-range index is not rejected here; ViewPager clamps setCurrentItem to its
            // page range.
            viewPager.setCurrentItem(position);
        }catch (Exception e){e.printStackTrace();}

    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow takes the same path as back, and super's result is returned afterwards.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
