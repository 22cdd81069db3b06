/*
 * Shows a fixed palette of hex color strings as a RecyclerView of swatches and reports the tapped
 * string to a ColorClickListener. The constructor fills colors once. onCreateViewHolder inflates
 * color_item, and onBindViewHolder paints the swatch and wires its click. getItemCount returns
 * colors.size(), so the order of the list is the order of the grid.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import status.saver.whatsapp.R;

public class ColorAdapter extends RecyclerView.Adapter {
    public Context context;
    public ColorClickListener listener;
    /**
     * Each entry is a "#RRGGBB" string that Color.parseColor must accept; a malformed entry throws
     * IllegalArgumentException when it is bound, not when it is added.
     */
    public ArrayList<String> colors;

    /**
     * The listener is stored without a null check, so a null listener only fails once a swatch is
     * tapped.
     */
    public ColorAdapter(Context context, ColorClickListener listener) {
        this.context = context;

        colors = new ArrayList<>();
        // Entries are appended in display order, so position n in the grid is the n-th add below,
        // 101 entries in all.
        colors.add("#FFFFFF");
        colors.add("#BBBBBB");
        colors.add("#4E4E4E");
        colors.add("#212121");
        colors.add("#000000");

        colors.add("#FFD7CD");
        colors.add("#F9AB9D");
        colors.add("#EC5C60");
        colors.add("#CB3243");

        colors.add("#CD181F");
        colors.add("#FF0000");
        colors.add("#FFF2CA");
        colors.add("#FDE472");

        colors.add("#F3AF59");
        colors.add("#FC7F3D");
        colors.add("#ED3F0F");
        colors.add("#FFF1F1");

        colors.add("#FFE1E4");
        colors.add("#FFA4B9");
        colors.add("#FF679F");
        colors.add("#FB2C78");

        colors.add("#E7D5E7");
        colors.add("#D3A6D8");
        colors.add("#BA66AF");
        colors.add("#A53B8E");

        colors.add("#65218C");
        colors.add("#99D2F9");
        colors.add("#81ADEA");
        colors.add("#2961A9");

        colors.add("#0E2E89");
        colors.add("#171982");
        colors.add("#A5E7F6");
        colors.add("#7CE3FF");

        colors.add("#00B0D0");
        colors.add("#058BC0");
        colors.add("#08447E");
        colors.add("#DEEEE9");

        colors.add("#B3D0C5");
        colors.add("#4DAF9D");
        colors.add("#21887C");
        colors.add("#0F664E");

        colors.add("#D3E5A6");
        colors.add("#AACE87");
        colors.add("#A3AF38");
        colors.add("#6D822B");

        colors.add("#366131");
        colors.add("#E4D9C0");
        colors.add("#D6C392");
        colors.add("#A3815A");

        colors.add("#72462F");
        colors.add("#3E3129");
        colors.add("#A7A7A7");
        colors.add("#995452");

        colors.add("#E1D6D7");
        colors.add("#CCBFD4");
        colors.add("#A67C80");
        colors.add("#D4D3CF");

        colors.add("#7A7185");
        colors.add("#6E5055");
        colors.add("#666563");
        colors.add("#F0E4FB");

        colors.add("#EED0D5");
        colors.add("#E1CCD1");
        colors.add("#C3C9DF");
        colors.add("#929493");

        colors.add("#807D5C");
        colors.add("#E2E4E1");
        colors.add("#8596A4");
        colors.add("#ECECEC");

        colors.add("#96A48C");
        colors.add("#AFB0B2");
        colors.add("#BEC0BF");
        colors.add("#B7C5B3");

        colors.add("#A0A7BA");
        colors.add("#FFFAF7");
        colors.add("#7D8970");
        colors.add("#FF7063");

        colors.add("#FF3274");
        colors.add("#3EA2D7");
        colors.add("#FFA258");
        colors.add("#F22D52");

        colors.add("#F2A0B6");
        colors.add("#7285F2");
        colors.add("#3ADB7C");
        colors.add("#F2C4CD");

        colors.add("#129AEF");
        colors.add("#0278A6");
        colors.add("#0D8C39");
        colors.add("#5639A5");

        colors.add("#A482F4");
        colors.add("#4AE3D2");
        colors.add("#00D28E");
        colors.add("#FA4848");

        colors.add("#434882");
        colors.add("#730068");
        colors.add("#729D38");
        colors.add("#C6E377");

        colors.add("#022D3C");
        colors.add("#900C3F");
        colors.add("#FF5733");
        // Adding or removing an entry above changes getItemCount directly, with nothing else to
        // keep in step.
        colors.add("#FFC300");



        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // This cast holds because onCreateViewHolder only ever returns a ColorViewHolder; a second
        // view type would need its own branch here.
        ColorViewHolder holder = (ColorViewHolder) viewHolder;
        // Color.parseColor gives six-digit strings full alpha, e.g. "#FF0000" becomes the int
        // 0xFFFF0000.
        holder.colorView.setBackgroundColor(Color.parseColor(colors.get(position)));

        // The lambda captures the position at bind time; if colors were reordered after binding, a
        // tap would report whatever string is now at that index.
        holder.itemView.setOnClickListener(v -> listener.onColorClick(colors.get(position)));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the RecyclerView's layout
        // params without adding the view to it, which RecyclerView does itself.
        View view = LayoutInflater.from(context).inflate(R.layout.color_item, parent, false);
        return new ColorViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    /**
     * Receives the raw hex string, not a parsed int, so the receiver must parse it if it needs a
     * color value.
     */
    public interface ColorClickListener{
        void onColorClick(String color);
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout colorView;
        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            // colorLL must exist in color_item, or colorView is null and binding throws.
            colorView = itemView.findViewById(R.id.colorLL);
        }
    }
}
