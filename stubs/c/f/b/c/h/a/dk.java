// Stand-in for the ads SDK's wrapper of an app-open load callback.
package c.f.b.c.h.a;

import c.f.b.c.a.v.a_2;

public class dk {

    public final a_2.a_3 a;
    public final String b;

    public dk(a_2.a_3 callback, String adUnitId) {
        this.a = callback;
        this.b = adUnitId;
    }
}
