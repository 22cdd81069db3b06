package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import com.github.chrisbanes.photoview.PhotoView;

import app.status.model.SelectableItem;

import java.util.ArrayList;

import status.saver.whatsapp.R;

public class PhotoPagerAdapter extends PagerAdapter {

    public Context context;
    public LayoutInflater inflater;
    public ArrayList<SelectableItem> images;

    public PhotoPagerAdapter(Context context, ArrayList<SelectableItem> images) {
        this.context = context;
        this.images = images;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return images.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The layout root and the instantiated object are compared by identity.
        return view == object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.gallery_photo, container,
                false);
        PhotoView imageView = itemView.findViewById(R.id.photoView);
        // The item's path is used as the image source.
        Glide.with(context).load(images.get(position).path).into(imageView);
        container.addView(itemView);
        // The returned view is the same object later passed to destroyItem() for removal, so they must
        // stay the same instance.
        return itemView;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
