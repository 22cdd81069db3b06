/*
 * Shows the images picked for a sticker pack in a RecyclerView, loading each Uri with Glide and,
 * depending on editMode, showing edit and delete icons on each row. Both click handlers cast the
 * constructor's listener to AddPackActivity and change that activity's selectedImages or
 * selectedIndex. Delete pushes the shortened list back through the activity's
 * imageAdapter.updateUris. Edit shows an interstitial and starts a StickerSaveTask for the chosen
 * Uri.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.ads.InterstitialAdManager;
import app.sticker.StickerSaveTask;
import status.saver.whatsapp.R;
import status.saver.whatsapp.whatsticker.AddPackActivity;

public class PackImageAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<Uri> uris;
    public PackImageListener listener;
    /**
     * When false, every row shows the edit and delete icons; when true, they are hidden. It starts
     * as false.
     */
    public boolean editMode;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackImageViewHolder(LayoutInflater.from(context).inflate(R.layout.pack_image,parent,false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PackImageViewHolder viewHolder = (PackImageViewHolder) holder;
        Glide.with(context).load(uris.get(position)).into(viewHolder.packImage);

        if(!editMode){
            viewHolder.editImage.setVisibility(View.VISIBLE);
            viewHolder.deleteImage.setVisibility(View.VISIBLE);
        }else{
            viewHolder.editImage.setVisibility(View.GONE);
            viewHolder.deleteImage.setVisibility(View.GONE);
        }

        // Both handlers capture the position from this bind, so they act on uris.get(position) as
        // it was when the row was last bound.
        viewHolder.deleteImage.setOnClickListener(view -> onDeleteClicked(position,view));
        viewHolder.editImage.setOnClickListener(view -> onEditClicked(position,view));
    }

    @Override
    public int getItemCount() {
        return uris.size();
    }

    public class PackImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView packImage;
        public ImageView editImage;
        public ImageView deleteImage;


        public PackImageViewHolder(View itemView) {
            super(itemView);
            packImage =  itemView.findViewById(R.id.packImageIV);
            editImage =  itemView.findViewById(R.id.editIV);
            deleteImage =  itemView.findViewById(R.id.deleetIV);
        }
    }

    public PackImageAdapter(Context context, ArrayList<Uri> uris, PackImageListener listener) {
        this.context = context;
        this.uris = uris;
        this.listener = listener;
        editMode = false;
    }

    public void onDeleteClicked(int position, View view){
        Uri uri = uris.get(position);
        AddPackActivity activity = (AddPackActivity) listener;
        // Removes the first element equal to uri from the activity's list, then hands that same
        // list to updateUris.
        activity.selectedImages.remove(uri);
        activity.imageAdapter.updateUris(activity.selectedImages);
    }

    public void onEditClicked(int position, View view){
        Uri uri = uris.get(position);
        AddPackActivity activity = (AddPackActivity) listener;
        // A null listener passes the cast and throws a NullPointerException here; a listener of
        // another type has already failed at the cast.
        if (activity == null) {
            throw null;
        }
        InterstitialAdManager.getInstance().showInterstitial(activity, null);
        // indexOf gives -1 when the Uri is no longer in selectedImages.
        activity.selectedIndex = activity.selectedImages.indexOf(uri);
        new StickerSaveTask(activity, uri).execute();
    }


    @SuppressLint("NotifyDataSetChanged")
    public void updateUris(ArrayList<Uri> uris) {
        this.uris = uris;
        // Tells every registered observer that the whole data set changed, so all visible rows are
        // rebound.
        mObservable.notifyChanged();
        Log.d("TAG", "onActivityResult: updated");
    }


    public interface PackImageListener{
    }
}
