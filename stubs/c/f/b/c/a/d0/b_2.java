// Stand-in for the ads SDK's NativeAd. The stand-in loaders never deliver one.
package c.f.b.c.a.d0;

import c.f.b.c.h.a.tt;

public abstract class b_2 {

    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract tt f();

    public abstract String g();

    public abstract Double h();

    public abstract String i();

    /** OnNativeAdLoadedListener. */
    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
