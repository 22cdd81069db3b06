// Stand-in for the ads SDK's IAdLoaderBuilder: forNativeAd (L0), withAdListener (K3), build (l).
package c.f.b.c.h.a;

import android.os.RemoteException;

public interface mr {

    void L0(f90 nativeListener) throws RemoteException;

    void K3(kp adListener) throws RemoteException;

    xt l() throws RemoteException;
}
