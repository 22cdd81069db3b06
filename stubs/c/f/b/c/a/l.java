// Stand-in for the ads SDK's FullScreenContentCallback: a() dismissed, b(a_2) failed to show, c() shown.
package c.f.b.c.a;

public abstract class l {

    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
