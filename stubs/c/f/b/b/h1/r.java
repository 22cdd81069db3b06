// Stand-in for ExoPlayer's DefaultDataSourceFactory (obfuscated c.f.b.b.h1.r).
package c.f.b.b.h1;

import android.content.Context;

public class r implements k.a_2 {
    public r(Context context, String userAgent) {
    }
}
