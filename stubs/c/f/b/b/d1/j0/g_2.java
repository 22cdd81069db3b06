// Stand-in for ExoPlayer's AdsMediaSource (obfuscated c.f.b.b.d1.j0.g_2): wraps the content source; no ads are played.
package c.f.b.b.d1.j0;

import android.net.Uri;
import android.view.ViewGroup;

import c.f.b.b.d1.m;
import c.f.b.b.d1.x;

public class g_2 extends m {
    /** MediaSourceFactory for ad media. */
    public interface d_2 {
        x b(Uri uri);

        int[] d();
    }

    public final x content;

    public g_2(x content, d_2 adMediaSourceFactory, c.f.b.b.y0.a.a_2 adsLoader, ViewGroup adViewProvider) {
        this.content = content;
    }
}
