/*
 * Lists video files as thumbnails and lets the user select them. Outside selection mode, a row tap
 * is passed to the VideoItemClickListener given at construction. In selection mode, taps on the
 * row, the empty circle or the check circle go to the fragment's toggleItemSelection, with code 1
 * to add or 2 to remove; the adapter then sets item.selected and redraws.
 * RootVideoLongClickListener switches the fragment into selection mode.
 */
package app.cleaner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.status.model.SelectableItem;
import com.bumptech.glide.Glide;
import status.saver.whatsapp.Fragment.cleaner.RootVideoFragment;
import status.saver.whatsapp.R;

public class RootVideoAdapter extends RecyclerView.Adapter<RootVideoAdapter.RootVideoViewHolder> {

    public RootVideoFragment fragment;
    public ArrayList<SelectableItem> items;
    /**
     * Receives taps made outside selection mode; the adapter does nothing else with it.
     */
    public VideoItemClickListener clickListener;

    public RootVideoAdapter(RootVideoFragment fragment, ArrayList<SelectableItem> items,
            VideoItemClickListener clickListener) {
        this.fragment = fragment;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RootVideoViewHolder rootVideoViewHolder, int position) {

        SelectableItem item = items.get(position);
        if (fragment.selectionMode) {
            // Circle state comes from membership in fragment.selectedItems, so a selected item
            // shows the filled check and every other item shows the empty circle.
            if (!fragment.selectedItems.contains(item)) {

                rootVideoViewHolder.checkIcon.setVisibility(View.GONE);
                rootVideoViewHolder.uncheckIcon.setVisibility(View.VISIBLE);
            } else {

                rootVideoViewHolder.checkIcon.setVisibility(View.VISIBLE);
                rootVideoViewHolder.uncheckIcon.setVisibility(View.GONE);
            }
        } else {

            rootVideoViewHolder.checkIcon.setVisibility(View.GONE);
            rootVideoViewHolder.uncheckIcon.setVisibility(View.GONE);
        }

        Glide.with(fragment).load("file://" + item.path).into(rootVideoViewHolder.thumbnail);
        rootVideoViewHolder.uncheckIcon.setOnClickListener(v -> selectItem(item, v));
        rootVideoViewHolder.checkIcon.setOnClickListener(v -> deselectItem(item, v));
        rootVideoViewHolder.itemView.setOnLongClickListener(new RootVideoLongClickListener(this));
        rootVideoViewHolder.itemView.setOnClickListener(v -> onItemClick(item, v));
    }

    @Override
    public RootVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RootVideoViewHolder(LayoutInflater.from(fragment).inflate(R.layout.root_video_item, parent, false));
    }

    /**
     * Reached only from the empty circle, which is visible only in selection mode.
     */
    public void selectItem(SelectableItem item, View v) {

        fragment.toggleItemSelection(1, item);

        // If the fragment refused the item (the limit of 20), item.selected stays false and the
        // list is not redrawn.
        if (!fragment.selectedItems.contains(item)) return;
        item.selected = true;

        notifyDataSetChanged();
    }

    /**
     * Clears the flag and redraws whether or not toggleItemSelection removed the item.
     */
    public void deselectItem(SelectableItem item, View v) {

        fragment.toggleItemSelection(2, item);
        item.selected = false;

        notifyDataSetChanged();
    }

    public void onItemClick(SelectableItem item, View v) {

        if (fragment.selectionMode) {

            if (fragment.selectedItems.contains(item)) {

                fragment.toggleItemSelection(2, item);
                item.selected = false;

            } else {

                fragment.toggleItemSelection(1, item);

                // Same check as in selectItem: if code 1 did not put the item into selectedItems,
                // nothing is marked or redrawn.
                if (!fragment.selectedItems.contains(item)) return;
                item.selected = true;
            }

            notifyDataSetChanged();

        } else {

            // No redraw happens here; what follows is up to the listener.
            clickListener.onClick(item);
        }
    }


    /**
     * Holder for root_video_item; its thumbnail view is videoIV rather than the image rows'
     * cleanerIV.
     */
    public class RootVideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkIcon;
        public ImageView thumbnail;
        public ImageView uncheckIcon;


        public RootVideoViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.videoIV);
            checkIcon = view.findViewById(R.id.itemCheckIV);
            uncheckIcon = view.findViewById(R.id.itemUnCheckIV);
        }
    }

    /**
     * Callback for a plain tap on a video row, given the bound item.
     */
    public interface VideoItemClickListener {

        void onClick(SelectableItem item);
    }
}
