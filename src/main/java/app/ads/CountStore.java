package app.ads;

import android.content.Context;

/**
 * The status folders of the three messenger variants, and the stored action count.
 */
public class CountStore {
    public static String whatsAppPath = "/storage/emulated/0/WhatsApp/Media/.Statuses/";
    public static String gbWhatsAppPath = "/storage/emulated/0/GBWhatsApp/Media/.Statuses/";
    public static String businessPath = "/storage/emulated/0/WhatsApp Business/Media/.Statuses/";

    /**
     * The count the adapters save under "ALL"; empty until the first save.
     */
    public static String getCount(Context context) {
        return context.getSharedPreferences("PREFRENCE", Context.MODE_PRIVATE).getString("ALL", "");
    }
}
