// Stand-in for the ads SDK's AdLoader: hands each request to the loader it was built with.
package c.f.b.c.a;

import android.content.Context;

import c.f.b.c.h.a.kt;
import c.f.b.c.h.a.sp;
import c.f.b.c.h.a.xt;

public class e_2 {

    public final Context context;
    public final xt loader;
    public final sp requestFactory;

    public e_2(Context context, xt loader, sp requestFactory) {
        this.context = context;
        this.loader = loader;
        this.requestFactory = requestFactory;
    }

    public void a(kt request) {
        loader.a(requestFactory.a(context, request));
    }
}
