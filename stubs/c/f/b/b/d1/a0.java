// Stand-in for ExoPlayer's ProgressiveMediaSource (obfuscated c.f.b.b.d1.a0): the uri to play.
package c.f.b.b.d1;

import android.net.Uri;

public class a0 extends m {
    public final Uri uri;

    public a0(Uri uri, c.f.b.b.h1.k.a_2 dataSourceFactory, c.f.b.b.z0.e_2 extractorsFactory,
              c.f.b.b.h1.u loadErrorPolicy, String customCacheKey, int continueLoadingCheckInterval, Object tag) {
        this.uri = uri;
    }
}
