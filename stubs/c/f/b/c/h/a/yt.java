// Stand-in for the ads SDK's local ad-loader builder: keeps the listeners for the loader it builds.
package c.f.b.c.h.a;

public class yt implements mr {

    public f90 nativeListener;
    public kp adListener;

    @Override
    public void L0(f90 nativeListener) {
        this.nativeListener = nativeListener;
    }

    @Override
    public void K3(kp adListener) {
        this.adListener = adListener;
    }

    @Override
    public xt l() {
        return new xt(this);
    }
}
