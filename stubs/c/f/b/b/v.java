// Stand-in for ExoPlayer's DefaultRenderersFactory (obfuscated c.f.b.b.v): no renderers are rebuilt.
package c.f.b.b;

import android.content.Context;

public class v {
    public v(Context context) {
    }
}
