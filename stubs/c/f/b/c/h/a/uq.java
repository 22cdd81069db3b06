// Stand-in for the ads SDK's client-API creator: d(Context, boolean) makes the client object.
package c.f.b.c.h.a;

import android.content.Context;

public abstract class uq<T> {

    public abstract T d(Context context, boolean remote);
}
