/*
 * Shows voice-note files as rows with a file name and a fixed voice icon, and supports
 * multi-select. A plain tap outside selection mode is handed to the VoiceItemClickListener passed
 * in. Once VoiceNotesLongClickListener has set selectionMode, taps go through the fragment's
 * toggleItemSelection, set item.selected to match and refresh the list. Each row's circle is
 * chosen by whether fragment.selectedItems holds the item.
 */
package app.cleaner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.status.model.SelectableItem;
import status.saver.whatsapp.Fragment.cleaner.VoiceNotesFragment;
import status.saver.whatsapp.R;

public class VoiceNotesAdapter extends RecyclerView.Adapter<VoiceNotesAdapter.VoiceNotesViewHolder> {

    public VoiceNotesFragment fragment;
    public ArrayList<SelectableItem> items;

    /**
     * Receives taps made outside selection mode only.
     */
    public VoiceItemClickListener clickListener;
    /**
     * Callback for a normal tap on a row, given the bound item.
     */
    public interface VoiceItemClickListener {

        void onClick(SelectableItem item);
    }

    public VoiceNotesAdapter(VoiceNotesFragment fragment, ArrayList<SelectableItem> items, VoiceItemClickListener clickListener) {
        this.fragment = fragment;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(VoiceNotesViewHolder voiceNotesViewHolder, int position) {

        SelectableItem item = items.get(position);
        if (fragment.selectionMode) {

            // Unselected rows show the empty circle and selected rows show the check; both stay
            // hidden when not selecting.
            if (!fragment.selectedItems.contains(item)) {
                voiceNotesViewHolder.checkIcon.setVisibility(View.GONE);
                voiceNotesViewHolder.uncheckIcon.setVisibility(View.VISIBLE);

            } else {
                voiceNotesViewHolder.checkIcon.setVisibility(View.VISIBLE);
                voiceNotesViewHolder.uncheckIcon.setVisibility(View.GONE);
            }
        } else {
            voiceNotesViewHolder.checkIcon.setVisibility(View.GONE);
            voiceNotesViewHolder.uncheckIcon.setVisibility(View.GONE);
        }

        // getName keeps only the last path segment; for example, /x/y/memo.opus gives memo.opus.
        String name = new File(item.path).getName();
        voiceNotesViewHolder.docName.setText(name);
        // Every row gets the same icon, and nothing about the file changes it.
        voiceNotesViewHolder.docIcon.setImageResource(R.drawable.ic_voice_file);
        // Holders are recycled, so the listeners are reinstalled on each bind with this row's
        // item.
        voiceNotesViewHolder.itemView.setOnLongClickListener(new VoiceNotesLongClickListener(this));
        voiceNotesViewHolder.itemView.setOnClickListener(v -> onItemClick(item, v));
        voiceNotesViewHolder.uncheckIcon.setOnClickListener(v -> selectItem(item, v));
        voiceNotesViewHolder.checkIcon.setOnClickListener(v -> deselectItem(item, v));
    }

    @Override
    public VoiceNotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VoiceNotesViewHolder(LayoutInflater.from(fragment).inflate(R.layout.doc_items, parent, false));
    }

    public void onItemClick(SelectableItem item, View view) {

        if (fragment.selectionMode) {
            // Trace: tapping an item already in selectedItems sends code 2 and clears its flag,
            // while any other item goes down the code 1 branch.
            if (fragment.selectedItems.contains(item)) {

                fragment.toggleItemSelection(2, item);
                item.selected = false;

            } else {

                fragment.toggleItemSelection(1, item);
                // If the fragment refused the item (the limit of 20), the method returns without
                // marking the item or refreshing.
                if (!fragment.selectedItems.contains(item)) return;
                item.selected = true;
            }

            notifyDataSetChanged();

        } else {

            // Outside selection mode, the listener decides what the tap does and the list is not
            // redrawn.
            clickListener.onClick(item);
        }
    }

    /**
     * Handler for the empty circle. It uses the same 20-item cap.
     */
    public void selectItem(SelectableItem item, View v) {

        fragment.toggleItemSelection(1, item);

        if (!fragment.selectedItems.contains(item)) return;
        item.selected = true;

        notifyDataSetChanged();
    }

    /**
     * Counterpart of selectItem for the check icon; it clears the flag and redraws without
     * checking the fragment's result.
     */
    public void deselectItem(SelectableItem item, View v) {

        fragment.toggleItemSelection(2, item);
        item.selected = false;

        notifyDataSetChanged();
    }

    /**
     * Holder for a doc_items row: the icon, the name text and the two selection circles.
     */
    public class VoiceNotesViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkIcon;
        public ImageView docIcon;
        public TextView docName;
        public ImageView uncheckIcon;

        public VoiceNotesViewHolder(View view) {
            super(view);
            docIcon = view.findViewById(R.id.docIV);
            docName = view.findViewById(R.id.docTV);
            checkIcon = view.findViewById(R.id.itemCheckIV);
            uncheckIcon = view.findViewById(R.id.itemUnCheckIV);
        }
    }
}
