// Stand-in for the ads SDK's request-parcel factory; the request goes on as it is.
package c.f.b.c.h.a;

import android.content.Context;

public class sp {

    public static final sp a = new sp();

    public kt a(Context context, kt request) {
        return request;
    }
}
