/*
 * Lists sticker packs, each row showing the publisher, the name and up to four sticker thumbnails
 * loaded with Glide. Tapping a row calls openPack, which treats the constructor's listener as a
 * StickerMainActivity.PackListener. It uses that listener's activity to show an interstitial,
 * store the pack in StickerPackDetailedActivity.selectedPack, start that screen and finish the
 * current one.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import sticker.pack.db.StickerPack;
import status.saver.whatsapp.R;
import status.saver.whatsapp.whatsticker.StickerMainActivity;
import status.saver.whatsapp.whatsticker.StickerPackDetailedActivity;
import app.ads.InterstitialAdManager;

public class StickerPackAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<StickerPack> packs;
    public StickerPackListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerPackViewHolder(LayoutInflater.from(context).inflate(R.layout.pack_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerPackViewHolder viewHolder = (StickerPackViewHolder) holder;

        StickerPack pack = packs.get(position);

        // moreText appears only above four stickers, while thumb4 appears at four or more: 4
        // stickers show thumb4 without moreText, and 5 show both.
        if(pack.stickers.size() > 4){
            viewHolder.moreText.setVisibility(View.VISIBLE);
        }else{
            viewHolder.moreText.setVisibility(View.GONE);
        }

        viewHolder.authorText.setText(pack.publisher);
        viewHolder.folderText.setText(pack.name);
        // The size is written into sizeText, but the view is then hidden on every bind.
        viewHolder.sizeText.setText(""+pack.totalSize);
        viewHolder.sizeText.setVisibility(View.GONE);


        // The first three thumbnails load unconditionally, so each pack needs at least three
        // stickers; with fewer, get throws IndexOutOfBoundsException.
        Glide.with(context).load(pack.stickers.get(0)).into(viewHolder.thumb1);
        Glide.with(context).load(pack.stickers.get(1)).into(viewHolder.thumb2);
        Glide.with(context).load(pack.stickers.get(2)).into(viewHolder.thumb3);

        if(pack.stickers.size() >= 4) {
            viewHolder.thumb4.setVisibility(View.VISIBLE);
            Glide.with(context).load(pack.stickers.get(3)).into(viewHolder.thumb4);
        } else
            viewHolder.thumb4.setVisibility(View.GONE);

        // The lambda captures this bind's pack object, not the position.
        viewHolder.itemView.setOnClickListener(view -> openPack(pack,view));


    }

    @Override
    public int getItemCount() {
        return packs.size();
    }

    public class StickerPackViewHolder extends RecyclerView.ViewHolder {

        public TextView authorText;
        public TextView folderText;
        public TextView sizeText;
        public TextView editText;
        public TextView moreText;

        public ImageView thumb1;
        public ImageView thumb2;
        public ImageView thumb3;
        public ImageView thumb4;


        public StickerPackViewHolder(View itemView) {
            super(itemView);

            authorText = itemView.findViewById(R.id.authorTV);
            folderText = itemView.findViewById(R.id.folderTV);
            sizeText = itemView.findViewById(R.id.sizeTV);
            editText = itemView.findViewById(R.id.editTV);
            moreText = itemView.findViewById(R.id.moreTV);
            thumb1 = itemView.findViewById(R.id.thumbIV1);
            thumb2 = itemView.findViewById(R.id.thumbIV2);
            thumb3 = itemView.findViewById(R.id.thumbIV3);
            thumb4 = itemView.findViewById(R.id.thumbIV4);
        }
    }

    public void openPack(StickerPack pack, View view){

        // The listener must be a StickerMainActivity.PackListener, or the cast throws
        // ClassCastException; a null listener passes the cast and throws at the check below.
        StickerMainActivity.PackListener packListener = (StickerMainActivity.PackListener) listener;

        if (packListener == null) {
            throw null;
        }
        InterstitialAdManager.getInstance().showInterstitial(packListener.activity, null);
        // The pack reaches the detail screen through this static field rather than an intent
        // extra, so it is set before startActivity.
        StickerPackDetailedActivity.selectedPack = pack;

        packListener.activity.startActivity(new Intent(packListener.activity, StickerPackDetailedActivity.class));
        // Finishing removes the pack list from the back stack once the detail screen has been
        // started.
        packListener.activity.finish();


    }

    public StickerPackAdapter(Context context, ArrayList<StickerPack> packs, StickerPackListener listener) {
        this.context = context;
        this.packs = packs;
        this.listener = listener;
    }

    /**
     * Marker type for the listener; it declares no methods, and openPack relies on the cast to
     * PackListener.
     */
    public interface StickerPackListener{

    }
}
