// Stand-in for the ads SDK's IAdManager: there is no ad service, so each load fails to its callback.
package c.f.b.c.h.a;

import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.AdRequestData;

public class qr {

    public dk loadCallback;
    public xq contentCallback;

    public void B3(zp options) throws RemoteException {
    }

    public void i4(dk callback) throws RemoteException {
        this.loadCallback = callback;
    }

    public void J2(AdRequestData request) throws RemoteException {
        if (loadCallback != null) {
            loadCallback.a.a(new LoadAdError("No ad service."));
        }
    }

    public void o2(xq callback) throws RemoteException {
        this.contentCallback = callback;
    }
}
