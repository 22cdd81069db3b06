// Stand-in for androidx.core.content.ContextCompat.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {
    public static Drawable getDrawable(Context context, int id) {
        // No pre-Lollipop fallback, unlike ContextCompat.
        return context.getDrawable(id);
    }
}
