// Stand-in for the ads SDK's wrapper of a native-ad-loaded listener.
package c.f.b.c.h.a;

import c.f.b.c.a.d0.b_2;

public class f90 {

    public final b_2.c_2 a;

    public f90(b_2.c_2 listener) {
        this.a = listener;
    }
}
