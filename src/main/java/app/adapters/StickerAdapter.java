/*
 * Shows sticker drawables by resource id in a RecyclerView. On a tap, it adds the matching sticker
 * to the StickerView of the AddStickerFragment reached through the listener. Thumbnails load with
 * Glide from resourceIds, while addSticker builds the actual DrawableSticker from the fragment's
 * own stickerTypes list.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.sticker.edit.AddStickerFragment;
import app.sticker.edit2.DeferredStickerUpdate;
import app.sticker.edit2.DrawableSticker;

import java.util.ArrayList;

import status.saver.whatsapp.R;
import status.saver.whatsapp.whatsticker.sticker.StickerView;

public class StickerAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * These are drawable resource ids, which Glide loads directly as resources.
     */
    public ArrayList<Integer> resourceIds;
    public StickerClickListener listener;

    public StickerAdapter(Context context, ArrayList<Integer> resourceIds, StickerClickListener listener) {
        this.context = context;
        this.resourceIds = resourceIds;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        StickerViewHolder holder = (StickerViewHolder) viewHolder;
        // Glide ties the request to the context's lifecycle and cancels any earlier load into this
        // recycled ImageView before starting the new one.
        Glide.with(context).load(resourceIds.get(position)).into(holder.stickerImage);

        // The lambda captures the position at bind time, and a tap uses that index into
        // fragment.stickerTypes.
        holder.itemView.setOnClickListener(v -> addSticker(position, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.add_sticker_item, parent, false);
        return new StickerViewHolder(view);
    }

    public void addSticker(int position, View v) {
        // The listener must be an AddStickerFragment.ClickHandler, or this cast throws
        // ClassCastException.
        AddStickerFragment.ClickHandler handler = (AddStickerFragment.ClickHandler) listener;
        AddStickerFragment fragment = handler.fragment;
        // The drawable comes from fragment.stickerTypes, not resourceIds. Both lists must hold the
        // same ids in the same order, or the tapped thumbnail and the added sticker differ.
        Drawable drawable = ContextCompat.getDrawable(fragment.activity, fragment.stickerTypes.get(position).intValue());
        StickerView stickerView = handler.fragment.stickerView;
        DrawableSticker sticker = new DrawableSticker(drawable);
        // When ViewCompat.isLaidOut(stickerView) is false, the add is posted to the view's message
        // queue and runs later, not immediately.
        if (ViewCompat.isLaidOut(stickerView)) {
            // The same second argument, 1, is passed on both paths, so a deferred add behaves like
            // an immediate one.
            stickerView.addSticker(sticker, 1);
        } else {
            stickerView.post(new DeferredStickerUpdate(stickerView, sticker, 1));
        }
    }

    @Override
    public int getItemCount() {
        return resourceIds.size();
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView stickerImage;

        public StickerViewHolder(@NonNull View itemView) {
            super(itemView);
            stickerImage = itemView.findViewById(R.id.stickerIV);
        }
    }

    /**
     * Has no methods; addSticker uses it only after casting it to AddStickerFragment.ClickHandler.
     */
    public interface StickerClickListener {
    }
}
