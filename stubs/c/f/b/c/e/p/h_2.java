// Stand-in for a compiler-merged static holder (obfuscated c.f.b.c.e.p.h_2): image load.
package c.f.b.c.e.p;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class h_2 {
    /** Shows the image file at path in the view. */
    public static void a(Context context, String path, ImageView view) {
        Glide.with(context).load(path).into(view);
    }
}
