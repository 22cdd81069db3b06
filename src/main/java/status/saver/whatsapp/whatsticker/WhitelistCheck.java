package status.saver.whatsapp.whatsticker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * Whether a messenger is installed, and whether it already holds a sticker pack.
 */
public class WhitelistCheck {
    /** Whether the package is installed and enabled. */
    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            return packageManager.getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Asks the messenger's whitelist provider whether it holds the pack; false when nothing answers. */
    public static boolean isWhitelistedFromProvider(Context context, String identifier, String packageName) {
        if (!isPackageInstalled(packageName, context.getPackageManager())) {
            return false;
        }
        Uri uri = new Uri.Builder().scheme("content").authority(packageName + ".provider.sticker_whitelist_check")
                .appendPath("is_whitelisted")
                .appendQueryParameter("authority", context.getPackageName() + ".stickercontentprovider")
                .appendQueryParameter("identifier", identifier).build();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
