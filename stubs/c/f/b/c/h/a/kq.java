// Stand-in for the ads SDK's app-open ad-manager creator: yields a local qr that has no ads.
package c.f.b.c.h.a;

import android.content.Context;

public class kq extends uq<qr> {

    public final String adUnitId;

    public kq(tq clientApi, Context context, tp adSize, String adUnitId, a60 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    @Override
    public qr d(Context context, boolean remote) {
        return new qr();
    }
}
