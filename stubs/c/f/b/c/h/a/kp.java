// Stand-in for the ads SDK's wrapper of an AdListener.
package c.f.b.c.h.a;

import c.f.b.c.a.c_2;
import c.f.b.c.a.m;

public class kp {

    public final c_2 a;

    public kp(c_2 listener) {
        this.a = listener;
    }

    public void b(m loadAdError) {
        a.e(loadAdError);
    }
}
