// Stand-in for a compiler-merged static holder (obfuscated c.f.b.c.e.p.h_2): image load and the installed-app and sticker-whitelist checks.
package c.f.b.c.e.p;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class h_2 {
    /** Shows the image file at path in the view. */
    public static void a(Context context, String path, ImageView view) {
        Glide.with(context).load(path).into(view);
    }

    /** Whether the package is installed and enabled. */
    public static boolean z(String packageName, PackageManager packageManager) {
        try {
            return packageManager.getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Asks the messenger's whitelist provider whether it holds the pack; false when nothing answers. */
    public static boolean A(Context context, String identifier, String packageName) {
        if (!z(packageName, context.getPackageManager())) {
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
