// Stand-in for the ads SDK's AdLoader.Builder creator: with no ad service it yields the local builder yt.
package c.f.b.c.h.a;

import android.content.Context;

public class oq extends uq<mr> {

    public final String adUnitId;

    public oq(tq clientApi, Context context, String adUnitId, a60 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    @Override
    public mr d(Context context, boolean remote) {
        return new yt();
    }
}
