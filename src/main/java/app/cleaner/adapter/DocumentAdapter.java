package app.cleaner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.status.model.SelectableItem;

import java.io.File;
import java.util.ArrayList;

import status.saver.whatsapp.Fragment.cleaner.DocumentFragment;
import status.saver.whatsapp.R;

/**
 * Lists document files as doc_items rows. Selection state is split between the fragment
 * (selectionMode, selectedItems) and each item's selected flag; taps branch on selectedItems.
 */
public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder> {
    public ArrayList<SelectableItem> items;
    public OnItemSelectListener listener;
    public DocumentFragment fragment;

    public interface OnItemSelectListener {
        void onSelect(SelectableItem item);
    }

    public DocumentAdapter(DocumentFragment fragment, ArrayList<SelectableItem> items, OnItemSelectListener onItemSelectListener) {
        this.fragment = fragment;
        this.items = items;
        this.listener = onItemSelectListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public DocumentAdapter.DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(fragment).inflate(R.layout.doc_items, parent, false);
        return new DocumentAdapter.DocumentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DocumentAdapter.DocumentViewHolder holder, int position) {
        // The check and uncheck icons follow membership in fragment.selectedItems, not
        // item.selected. Outside selection mode both icons are hidden.
        final SelectableItem item = items.get(position);
        if (fragment.selectionMode) {
            if (!fragment.selectedItems.contains(item)) {
                holder.checkIcon.setVisibility(View.GONE);
                holder.uncheckIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkIcon.setVisibility(View.VISIBLE);
                holder.uncheckIcon.setVisibility(View.GONE);
            }
        } else {
            holder.checkIcon.setVisibility(View.GONE);
            holder.uncheckIcon.setVisibility(View.GONE);
        }
        // Only the last segment of the path is shown and matched.
        File file = new File(item.path);
        String name = file.getName();
        holder.docName.setText(name);
        // Suffix checks are case-sensitive, so "a.PNG" matches no branch and docIcon is cleared, as
        // a recycled holder would otherwise keep the icon of the file it showed before.
        if (name.endsWith(".png") || name.endsWith(".jpeg") || name.endsWith(".jpg")) {
            Glide.with(fragment).load(R.drawable.ic_image_file).into(holder.docIcon);
        } else if (name.endsWith(".pdf")) {
            holder.docIcon.setImageResource(R.drawable.ic_dic_file);
        } else if (name.endsWith(".mp3") || name.endsWith(".opus") || name.endsWith(".wav")) {
            holder.docIcon.setImageResource(R.drawable.ic_audio_file);
        } else if (name.endsWith(".rar") || name.endsWith(".zip")) {
            holder.docIcon.setImageResource(R.drawable.ic_dic_file);
        } else {
            holder.docIcon.setImageDrawable(null);
        }

        // Listeners are reattached on every bind because holders are recycled. Each lambda
        // captures the item from this bind.
        holder.itemView.setOnLongClickListener(new DocumentLongClickListener(this));
        holder.itemView.setOnClickListener((v) -> onItemClick(item, v));
        holder.uncheckIcon.setOnClickListener((v) -> selectItem(item, v));
        holder.checkIcon.setOnClickListener((v) -> deselectItem(item, v));

    }

    /**
     * In selection mode a tap toggles the item; otherwise the item goes to listener. The fragment
     * is told first, with 2 on deselect and 1 on select. If the fragment refused the item (the
     * limit of 20), the flag stays false and nothing is redrawn.
     */
    public void onItemClick(SelectableItem item, View v) {
        if (fragment.selectionMode) {
            if (fragment.selectedItems.contains(item)) {
                fragment.onItemSelected(2, item);
                item.selected = false;
            } else {
                fragment.onItemSelected(1, item);
                if (!fragment.selectedItems.contains(item)) {
                    return;
                }
                item.selected = true;
            }
            notifyDataSetChanged();
        } else {
            this.listener.onSelect(item);
        }
    }

    /**
     * This uses the same limit as onItemClick. When the fragment refuses the item, the flag is
     * left unset.
     */
    public void selectItem(SelectableItem item, View v) {
        fragment.onItemSelected(1, item);
        if (!fragment.selectedItems.contains(item)) {
        } else {
            item.selected = true;
            notifyDataSetChanged();
        }
    }

    public void deselectItem(SelectableItem item, View v) {
        fragment.onItemSelected(2, item);
        item.selected = false;
        notifyDataSetChanged();
    }

    public class DocumentViewHolder extends RecyclerView.ViewHolder {
        public ImageView docIcon;
        public TextView docName;
        public ImageView checkIcon;
        public ImageView uncheckIcon;

        public DocumentViewHolder(View v) {
            super(v);
            docIcon = v.findViewById(R.id.docIV);
            docName = v.findViewById(R.id.docTV);
            checkIcon = v.findViewById(R.id.itemCheckIV);
            uncheckIcon = v.findViewById(R.id.itemUnCheckIV);
        }
    }
}
