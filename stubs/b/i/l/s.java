// Stand-in for androidx.core.view.ViewCompat.
package b.i.l;

import android.view.View;

public class s {
    /** isLaidOut */
    public static boolean G(View view) {
        return view.isLaidOut();
    }
}
