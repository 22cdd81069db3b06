// Stand-in for the ads SDK's AdListener; e(m) is onAdFailedToLoad.
package c.f.b.c.a;

public abstract class c_2 {

    public void e(m loadAdError) {
    }
}
