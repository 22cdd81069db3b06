// Stand-in for the ads SDK's MediaContent; a() is getVideoController.
package c.f.b.c.h.a;

public abstract class tt {

    public abstract Object a();
}
