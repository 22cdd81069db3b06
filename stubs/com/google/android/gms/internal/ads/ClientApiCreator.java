// Stand-in for the ads SDK's client-API creator: create(Context, boolean) makes the client object.
package com.google.android.gms.internal.ads;

import android.content.Context;

public abstract class ClientApiCreator<T> {

    public abstract T create(Context context, boolean remote);
}
