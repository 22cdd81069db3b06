// Stand-in for the ads SDK's wrapper of a FullScreenContentCallback.
package c.f.b.c.h.a;

import com.google.android.gms.ads.FullScreenContentCallback;

public class xq {

    public final FullScreenContentCallback a;

    public xq(FullScreenContentCallback callback) {
        this.a = callback;
    }
}
