// Stand-in for the ads SDK's wrapper of a native-ad-loaded listener.
package c.f.b.c.h.a;

import com.google.android.gms.ads.nativead.NativeAd;

public class f90 {

    public final NativeAd.OnNativeAdLoadedListener a;

    public f90(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
