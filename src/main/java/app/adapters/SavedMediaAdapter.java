/*
 * Adapts StatusAdapter to the saved-files grid. View type 0 gets a SavedHolder with a thumbnail,
 * and every other type is delegated to the superclass. Selection state lives in selectedPositions.
 * This adapter never writes it: it only reads it to tint selected cells and to report them through
 * getSelectedItems. A long press forwards the cell's position to SelectionCallback. A tap passes
 * the filtered list through static AdUtils fields and hands a FileSlider intent to the
 * interstitial manager.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ads.AdUtils;
import app.ads.InterstitialAdManager;
import app.status.model.MediaEntry;

import java.util.ArrayList;
import java.util.List;

import status.saver.whatsapp.R;
import status.saver.whatsapp.activity.FileSlider;

/**
 * The saved grid: ad cells as in StatusAdapter, media cells that a long press selects for the
 * action mode. A tap opens FileSlider over the saved files.
 */
public class SavedMediaAdapter extends StatusAdapter {

    public interface SelectionCallback {
        void toggleSelection(int adapterPosition);
    }

    /**
     * Keyed by adapter position; a true value paints that cell with the accent colour when it is
     * bound.
     */
    public SparseBooleanArray selectedPositions = new SparseBooleanArray();
    /**
     * This is the same list object given to the superclass, so positions refer to the same entries
     * in both.
     */
    public ArrayList<MediaEntry> mediaItems;
    public SelectionCallback callback;

    public SavedMediaAdapter(Context context, ArrayList<MediaEntry> mediaItems, SelectionCallback callback) {
        super(context, mediaItems);
        this.mediaItems = mediaItems;
        this.callback = callback;
    }

    /**
     * Selected positions in ascending order (SparseBooleanArray keeps its keys sorted).
     */
    public List<Integer> getSelectedItems() {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < selectedPositions.size(); i++) {
            positions.add(selectedPositions.keyAt(i));
        }
        return positions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 is a media cell; other types, such as ad rows, are built by StatusAdapter.
        if (viewType != 0) {
            return super.onCreateViewHolder(parent, viewType);
        }
        return new SavedHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != 0) {
            super.onBindViewHolder(holder, position);
            return;
        }
        Glide.with(context).load(mediaItems.get(position).path).into(((SavedHolder) holder).thumbnail);
        // The background is set on every bind, so a recycled view that showed a selected cell does
        // not keep the highlight.
        holder.itemView.setBackgroundColor(selectedPositions.get(position, false)
                ? context.getColor(R.color.colorAccent) : Color.TRANSPARENT);
    }

    public void openSlider(int position) {
        // Entries whose path is the literal "paths[0]" are left out, so the position is remapped
        // with indexOf. For example, if the tapped item is at index 2 and one excluded entry comes
        // before it, the slider opens at 1.
        ArrayList<MediaEntry> list = new ArrayList<>();
        for (MediaEntry entry : mediaItems) {
            if (!entry.path.equals("paths[0]")) {
                list.add(entry);
            }
        }
        // The list and the source value 3 travel through static AdUtils fields; only the start
        // position goes in the intent, as the "pos" extra.
        AdUtils.sliderSource = 3;
        AdUtils.sliderItems = list;
        Intent intent = new Intent(context, FileSlider.class);
        intent.putExtra("pos", list.indexOf(mediaItems.get(position)));
        InterstitialAdManager.getInstance().showInterstitial(context, intent);
    }

    public class SavedHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public SavedHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.imageView);
            view.setOnLongClickListener(v -> {
                // getAdapterPosition is read at press time, so the callback gets the cell's
                // current position. Returning true consumes the long press, so no tap follows it.
                callback.toggleSelection(getAdapterPosition());
                return true;
            });
            view.setOnClickListener(v -> openSlider(getAdapterPosition()));
        }
    }
}
