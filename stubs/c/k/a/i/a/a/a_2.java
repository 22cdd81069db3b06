// Stand-in for the image picker's Glide image adapter (obfuscated c.k.a.i.a.a.a_2): loads a picture into a thumbnail.
package c.k.a.i.a.a;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class a_2 {
    public void a(ImageView target, Uri uri) {
        Glide.with(target.getContext()).load(uri).into(target);
    }
}
