/*
 * Binds image files from StickerFragment's list to a grid and manages a multi-select state kept by
 * that fragment. In normal mode, a tap fills the shared AdUtils.galleryItems with every item,
 * records the tapped one in GalleryActivity.selectedMedia and opens GalleryActivity.
 * StickerLongClickListener turns on selection mode. After that, taps add or remove items through
 * toggleItemSelection and call notifyDataSetChanged, so each row's circle is redrawn from
 * fragment.selectedItems.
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

import status.saver.whatsapp.Fragment.cleaner.StickerFragment;
import status.saver.whatsapp.R;
import status.saver.whatsapp.activity.GalleryActivity;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    public StickerFragment fragment;
    /**
     * Set by the caller; true requests a bitmap, so Glide decodes a single still image.
     */
    public boolean thumbnail;
    public ArrayList<SelectableItem> items;

    public StickerAdapter(StickerFragment fragment, ArrayList<SelectableItem> items, boolean thumbnail) {
        this.fragment = fragment;
        this.items = items;
        this.thumbnail = thumbnail;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(StickerViewHolder stickerViewHolder, int position) {

        SelectableItem item = items.get(position);
        // With selectionMode off, neither circle is shown, whatever item.selected says.
        if (fragment.selectionMode) {
            if (!fragment.selectedItems.contains(item)) {

                stickerViewHolder.checkIcon.setVisibility(View.GONE);
                stickerViewHolder.uncheckIcon.setVisibility(View.VISIBLE);
            } else {

                stickerViewHolder.checkIcon.setVisibility(View.VISIBLE);
                stickerViewHolder.uncheckIcon.setVisibility(View.GONE);
            }
        } else {

            stickerViewHolder.checkIcon.setVisibility(View.GONE);
            stickerViewHolder.uncheckIcon.setVisibility(View.GONE);
        }

        RequestBuilder requestBuilder;
        if (thumbnail) {

            requestBuilder = Glide.with(fragment).asBitmap();
            requestBuilder.load(item.path);

        } else {

            requestBuilder = Glide.with(fragment).load(item.path);
        }

        requestBuilder.into(stickerViewHolder.thumbnail);
        // Each bind installs a fresh long-click listener and fresh lambdas, since a recycled
        // holder may now show a different item.
        stickerViewHolder.itemView.setOnLongClickListener(new StickerLongClickListener(this));

        stickerViewHolder.itemView.setOnClickListener(v -> onItemClick(item, v));
        stickerViewHolder.uncheckIcon.setOnClickListener(v -> selectItem(item, v));
        stickerViewHolder.checkIcon.setOnClickListener(v -> deselectItem(item, v));
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The fragment serves as the Context for the inflater, and attachToRoot is false because
        // RecyclerView adds the row itself.
        return new StickerViewHolder(LayoutInflater.from(fragment).inflate(R.layout.cleaner_image_item, parent, false));
    }

    public void onItemClick(SelectableItem item, View v) {

        if (fragment.selectionMode) {

            // Example: with 3 items selected, tapping one of them sends code 2, sets selected to
            // false and redraws; tapping a fourth item sends code 1 first.
            if (fragment.selectedItems.contains(item)) {

                fragment.toggleItemSelection(2, item);
                item.selected = false;

            } else {

                fragment.toggleItemSelection(1, item);

                // If the fragment refused the item (the limit of 20), the item is not marked and
                // no refresh happens.
                if (!fragment.selectedItems.contains(item)) return;
                item.selected = true;
            }

            notifyDataSetChanged();

        } else {

            // hand the whole list to the gallery and open it at this item
            if (!AdUtils.galleryItems.isEmpty())
                AdUtils.galleryItems.clear();
            // Clear followed by addAll replaces whatever galleryItems held with this adapter's
            // items.
            AdUtils.galleryItems.addAll(items);
            GalleryActivity.selectedMedia = item;
            Intent intent = new Intent(fragment, GalleryActivity.class);
            // The Intent carries no extras; the item list and the start item go through the two
            // statics set above.
            fragment.startActivity(intent);
        }
    }

    /**
     * Called from the empty circle. It follows the same 20-item limit as onItemClick.
     */
    public void selectItem(SelectableItem item, View v) {

        fragment.toggleItemSelection(1, item);

        if (!fragment.selectedItems.contains(item)) return;
        item.selected = true;

        notifyDataSetChanged();
    }

    /**
     * Called from the check icon; the removal result is not checked before redrawing.
     */
    public void deselectItem(SelectableItem item, View v) {

        fragment.toggleItemSelection(2, item);
        item.selected = false;

        notifyDataSetChanged();
    }


    /**
     * Holds the three views of one cleaner_image_item row, found once when the row is inflated.
     */
    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkIcon;
        public ImageView thumbnail;
        public ImageView uncheckIcon;


        public StickerViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.cleanerIV);
            checkIcon = view.findViewById(R.id.itemCheckIV);
            uncheckIcon = view.findViewById(R.id.itemUnCheckIV);
        }
    }
}
