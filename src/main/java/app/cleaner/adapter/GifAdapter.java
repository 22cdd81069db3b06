/*
 * Binds a list of GIF files to grid rows and handles taps in two modes. Outside selection mode, a
 * tap copies the whole list into the shared AdUtils.galleryItems and opens GalleryActivity at that
 * item. Inside selection mode, taps on the row or its circles add or remove the item through the
 * fragment's toggleItemSelection and then redraw the list. Which circle is shown depends only on
 * whether fragment.selectedItems contains the item, and selectionMode is read from the fragment on
 * every bind.
 */
package app.cleaner.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdUtils;
import app.status.model.SelectableItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import status.saver.whatsapp.Fragment.cleaner.GifFragment;
import status.saver.whatsapp.R;
import status.saver.whatsapp.activity.GalleryActivity;

public class GifAdapter extends RecyclerView.Adapter<GifAdapter.GifViewHolder> {

    public GifFragment fragment;
    /**
     * When true, images are requested as bitmaps, so Glide decodes a still image instead of
     * choosing the drawable type itself.
     */
    public boolean thumbnail;
    /**
     * Held by reference, not copied, so getItemCount and the gallery hand-off both read this same
     * list.
     */
    public ArrayList<SelectableItem> items;

    public GifAdapter(GifFragment fragment, ArrayList<SelectableItem> items, boolean thumbnail) {
        this.fragment = fragment;
        this.items = items;
        this.thumbnail = thumbnail;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(GifViewHolder gifViewHolder, int position) {

        SelectableItem item = items.get(position);
        if (fragment.selectionMode) {
            if (!fragment.selectedItems.contains(item)) {

                gifViewHolder.checkIcon.setVisibility(View.GONE);
                gifViewHolder.uncheckIcon.setVisibility(View.VISIBLE);
            } else {

                gifViewHolder.checkIcon.setVisibility(View.VISIBLE);
                gifViewHolder.uncheckIcon.setVisibility(View.GONE);
            }
        } else {
            // Outside selection mode both circles are hidden, and hidden views take no taps, so
            // selectItem and deselectItem can only run while selecting.
            gifViewHolder.checkIcon.setVisibility(View.GONE);
            gifViewHolder.uncheckIcon.setVisibility(View.GONE);
        }

        RequestBuilder requestBuilder;
        if (thumbnail) {
            requestBuilder = Glide.with(fragment).asBitmap();
            requestBuilder.load(item.path);
        } else {
            requestBuilder = Glide.with(fragment).load(item.path);
        }

        requestBuilder.into(gifViewHolder.thumbnail);
        // Listeners are reset on every bind because holders are recycled, and each lambda captures
        // the item bound here.
        gifViewHolder.itemView.setOnLongClickListener(new GifLongClickListener(this));
        gifViewHolder.itemView.setOnClickListener(v -> onItemClick(item, v));
        gifViewHolder.uncheckIcon.setOnClickListener(v -> selectItem(item, v));
        gifViewHolder.checkIcon.setOnClickListener(v -> deselectItem(item, v));
    }

    @Override
    public GifViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new GifViewHolder(LayoutInflater.from(fragment).inflate(R.layout.cleaner_image_item, parent, false));
    }

    public void onItemClick(SelectableItem item, View v) {

        if (fragment.selectionMode) {

            if (fragment.selectedItems.contains(item)) {

                // Code 2 is used to drop an item that is already selected, and code 1 is used to
                // add one.
                fragment.toggleItemSelection(2, item);
                item.selected = false;

            } else {

                fragment.toggleItemSelection(1, item);

                // If the fragment refused the item (the limit of 20), item.selected stays false
                // and the list is not refreshed.
                if (!fragment.selectedItems.contains(item)) return;
                item.selected = true;
            }

            notifyDataSetChanged();

        } else {

            // hand the whole list to the gallery and open it at this item
            if (!AdUtils.galleryItems.isEmpty())
                AdUtils.galleryItems.clear();
            // Clearing first means galleryItems ends up holding exactly this adapter's list; for
            // example, 12 items here gives 12 items there.
            AdUtils.galleryItems.addAll(items);
            GalleryActivity.selectedMedia = item;
            Intent intent = new Intent(fragment, GalleryActivity.class);
            fragment.startActivity(intent);
        }
    }

    /**
     * Runs on a tap on the empty circle. It applies the same 20-item cap as the unselected branch
     * of onItemClick.
     */
    public void selectItem(SelectableItem item, View v) {

        fragment.toggleItemSelection(1, item);

        if (!fragment.selectedItems.contains(item)) return;
        item.selected = true;

        notifyDataSetChanged();
    }

    /**
     * Unlike selectItem, there is no check after the call: the flag is cleared and the list is
     * redrawn unconditionally.
     */
    public void deselectItem(SelectableItem item, View v) {

        fragment.toggleItemSelection(2, item);
        item.selected = false;

        notifyDataSetChanged();
    }


    /**
     * Caches the three image views of cleaner_image_item so binds skip repeated findViewById
     * lookups.
     */
    public class GifViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkIcon;
        public ImageView thumbnail;
        public ImageView uncheckIcon;


        public GifViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.cleanerIV);
            checkIcon = view.findViewById(R.id.itemCheckIV);
            uncheckIcon = view.findViewById(R.id.itemUnCheckIV);
        }
    }
}
