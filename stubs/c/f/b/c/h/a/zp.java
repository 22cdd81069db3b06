// Stand-in for the ads SDK's app-open options (orientation).
package c.f.b.c.h.a;

public class zp {

    public final int a;

    public zp(int orientation) {
        this.a = orientation;
    }
}
