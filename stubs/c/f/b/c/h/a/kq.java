// Stand-in for the ads SDK's app-open ad-manager creator: yields a local qr that has no ads.
package c.f.b.c.h.a;

import android.content.Context;

import com.google.android.gms.internal.ads.ClientApiBroker;
import com.google.android.gms.internal.ads.ClientApiCreator;
import com.google.android.gms.internal.ads.MediationAdapterCreator;

public class kq extends ClientApiCreator<qr> {

    public final String adUnitId;

    public kq(ClientApiBroker clientApi, Context context, tp adSize, String adUnitId, MediationAdapterCreator adapterCreator) {
        this.adUnitId = adUnitId;
    }

    @Override
    public qr create(Context context, boolean remote) {
        return new qr();
    }
}
