/*
 * Lists font asset paths as sample text rendered in each font; tapping an item pushes that
 * typeface into the FontInputDialog behind the listener. onBindViewHolder loads the Typeface from
 * assets on every bind and hands it to applyFont through the click lambda.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.status.model.PathHolder;
import app.ui.dialog.FontInputDialog;

import java.util.ArrayList;

import status.saver.whatsapp.R;

public class FontAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<PathHolder> fonts;

    public FontClickListener listener;

    public FontAdapter(Context context, ArrayList<PathHolder> fonts, FontClickListener listener) {
        this.context = context;
        this.fonts = fonts;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        FontViewHolder holder = (FontViewHolder) viewHolder;
        PathHolder font = fonts.get(position);
        Log.d("text_tag111", "onBindViewHolder: " + font.path);
        // font.path is relative to the assets folder; createFromAsset throws if no font exists at
        // that path.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), font.path);
        holder.fontText.setTypeface(typeface);
        holder.itemView.setOnClickListener(v -> applyFont(typeface, v));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.font_item, parent, false);
        return new FontViewHolder(view);
    }

    /**
     * Requires the listener to be a FontInputDialog, or both casts throw ClassCastException; it
     * sets the preview and the stored typeface together so the two match.
     */
    public void applyFont(Typeface typeface, View v) {
        ((FontInputDialog) listener).previewText.setTypeface(typeface);
        ((FontInputDialog) listener).typeface = typeface;
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    /**
     * Has no methods; it only carries the dialog into applyFont, which casts it.
     */
    public interface FontClickListener {
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView fontText;

        public FontViewHolder(@NonNull View itemView) {
            super(itemView);

            fontText = itemView.findViewById(R.id.fontTV);
        }
    }
}
