/*
 * Shows image files in a grid with two tap behaviours. When the fragment is not in selection mode,
 * tapping a row loads the full item list into AdUtils.galleryItems, points
 * GalleryActivity.selectedMedia at the tapped item and starts GalleryActivity. A long press,
 * handled by RootImagesLongClickListener, turns selection mode on. From then on, taps call the
 * fragment's toggleItemSelection and keep item.selected in step, and notifyDataSetChanged redraws
 * the circles from fragment.selectedItems.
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

import status.saver.whatsapp.Fragment.cleaner.RootImagesFragment;
import status.saver.whatsapp.R;
import status.saver.whatsapp.activity.GalleryActivity;

public class RootImagesAdapter extends RecyclerView.Adapter<RootImagesAdapter.RootImagesViewHolder> {

    public RootImagesFragment fragment;
    /**
     * Chooses a Glide bitmap request when true and Glide's default request otherwise.
     */
    public boolean thumbnail;
    /**
     * This is the caller's list itself, so additions made to it appear after the next
     * notifyDataSetChanged.
     */
    public ArrayList<SelectableItem> items;

    public RootImagesAdapter(RootImagesFragment fragment, ArrayList<SelectableItem> items, boolean thumbnail) {
        this.fragment = fragment;
        this.items = items;
        this.thumbnail = thumbnail;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RootImagesViewHolder rootImagesViewHolder, int position) {

        SelectableItem item = items.get(position);
        // The icons follow fragment.selectedItems rather than item.selected, so the fragment's
        // list decides whether a row is checked.
        if (fragment.selectionMode) {
            if (!fragment.selectedItems.contains(item)) {

                rootImagesViewHolder.checkIcon.setVisibility(View.GONE);
                rootImagesViewHolder.uncheckIcon.setVisibility(View.VISIBLE);
            } else {

                rootImagesViewHolder.checkIcon.setVisibility(View.VISIBLE);
                rootImagesViewHolder.uncheckIcon.setVisibility(View.GONE);
            }
        } else {

            rootImagesViewHolder.checkIcon.setVisibility(View.GONE);
            rootImagesViewHolder.uncheckIcon.setVisibility(View.GONE);
        }

        RequestBuilder requestBuilder;

        if(thumbnail) {

            requestBuilder = Glide.with(fragment).asBitmap();
            requestBuilder.load(item.path);

        } else {

            requestBuilder = Glide.with(fragment).load(item.path);
        }

        requestBuilder.into(rootImagesViewHolder.thumbnail);
        // A new long-click listener is made on each bind; it only needs the adapter, so it behaves
        // the same for every row.
        rootImagesViewHolder.itemView.setOnLongClickListener(new RootImagesLongClickListener(this));

        // Rebinding a recycled holder replaces these lambdas, so a tap always acts on the item now
        // shown.
        rootImagesViewHolder.itemView.setOnClickListener(v -> onItemClick(item, v));
        rootImagesViewHolder.uncheckIcon.setOnClickListener(v -> selectItem(item, v));
        rootImagesViewHolder.checkIcon.setOnClickListener(v -> deselectItem(item, v));
    }

    @Override
    public RootImagesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RootImagesViewHolder(LayoutInflater.from(fragment).inflate(R.layout.cleaner_image_item, parent, false));
    }

    public void onItemClick(SelectableItem item, View v) {

        if (fragment.selectionMode) {

            // Trace: with item A already selected, a tap calls toggleItemSelection(2, A), clears
            // A.selected and redraws; bind then shows the empty circle if A has left
            // selectedItems.
            if (fragment.selectedItems.contains(item)) {

                fragment.toggleItemSelection(2, item);
                item.selected = false;

            } else {

                fragment.toggleItemSelection(1, item);

                // When the fragment refused the item (the limit of 20), the method returns
                // early, leaving item.selected false and skipping notifyDataSetChanged.
                if (!fragment.selectedItems.contains(item)) return;
                item.selected = true;
            }

            notifyDataSetChanged();

        } else {

            // hand the whole list to the gallery and open it at this item
            if (!AdUtils.galleryItems.isEmpty())
                AdUtils.galleryItems.clear();
            AdUtils.galleryItems.addAll(items);
            // selectedMedia is a static field, so the tapped item is shared with GalleryActivity
            // instead of being passed in the Intent.
            GalleryActivity.selectedMedia = item;
            Intent intent = new Intent(fragment, GalleryActivity.class);
            fragment.startActivity(intent);
        }
    }

    /**
     * Handler for the empty-circle icon. It is capped at 20 like the unselected path of
     * onItemClick.
     */
    public void selectItem(SelectableItem item, View v) {

        fragment.toggleItemSelection(1, item);

        if (!fragment.selectedItems.contains(item)) return;
        item.selected = true;

        notifyDataSetChanged();
    }

    /**
     * Runs from the check icon; it does not verify the removal and always redraws.
     */
    public void deselectItem(SelectableItem item, View v) {

        fragment.toggleItemSelection(2, item);
        item.selected = false;

        notifyDataSetChanged();
    }


    /**
     * Holder for cleaner_image_item rows; its views are looked up once per inflated row.
     */
    public class RootImagesViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkIcon;
        public ImageView thumbnail;
        public ImageView uncheckIcon;


        public RootImagesViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.cleanerIV);
            checkIcon = view.findViewById(R.id.itemCheckIV);
            uncheckIcon = view.findViewById(R.id.itemUnCheckIV);
        }
    }
}
