// Stand-in for androidx.core.content.ContextCompat under its obfuscated name (same type).
package b.i.e;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class a_2 extends ContextCompat {
    /** getDrawable */
    public static Drawable e(Context context, int id) {
        return getDrawable(context, id);
    }
}
