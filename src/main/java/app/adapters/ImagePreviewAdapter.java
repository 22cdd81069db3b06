/*
 * Read-only RecyclerView adapter that shows a list of image Uris. It inflates one pack_image2 row
 * per Uri and loads the Uri into that row's ImageView with Glide. The constructor keeps the
 * caller's list by reference, and the adapter reads it again on every count and bind.
 */
package app.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import status.saver.whatsapp.R;

public class ImagePreviewAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<Uri> uris;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's; attachToRoot false lets
        // RecyclerView attach the row itself.
        return new PreviewViewHolder(LayoutInflater.from(context).inflate(R.layout.pack_image2,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PreviewViewHolder viewHolder = (PreviewViewHolder) holder;
        // Glide loads straight from the Uri at this position; rows get no click handling.
        Glide.with(context).load(uris.get(position)).into(viewHolder.packImage);

    }

    @Override
    public int getItemCount() {
        return uris.size();
    }

    public class PreviewViewHolder extends RecyclerView.ViewHolder {

        public ImageView packImage;

        public PreviewViewHolder(View itemView) {
            super(itemView);
            packImage = itemView.findViewById(R.id.packImageIV);
        }
    }

    public ImagePreviewAdapter(Context context, ArrayList<Uri> uris) {
        this.context = context;
        this.uris = uris;
    }
}
