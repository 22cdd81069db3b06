// Stand-in for Glide (obfuscated c.d.a.b_2): the entry that hands out a request manager for a context.
package c.d.a;

import android.app.Activity;
import android.content.Context;

public class b_2 {
    /** with(Context) */
    public static i d(Context context) {
        return new i(context);
    }

    /** with(Activity) */
    public static i e(Activity activity) {
        return new i(activity);
    }
}
