// Stand-in for the ads SDK's wrapper of a FullScreenContentCallback.
package c.f.b.c.h.a;

import c.f.b.c.a.l;

public class xq {

    public final l a;

    public xq(l callback) {
        this.a = callback;
    }
}
