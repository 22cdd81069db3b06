// Stand-in for Glide's RequestManager (com.bumptech.glide.RequestManager): starts load requests.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;

public class RequestManager {
    final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** A request whose source is set later with load. */
    public RequestBuilder asBitmap() {
        return new RequestBuilder(context);
    }

    public RequestBuilder load(Uri uri) {
        RequestBuilder request = new RequestBuilder(context);
        request.uri = uri;
        return request;
    }

    public RequestBuilder load(Integer resourceId) {
        RequestBuilder request = new RequestBuilder(context);
        request.resourceId = resourceId;
        return request;
    }

    public RequestBuilder load(String string) {
        return new RequestBuilder(context).load(string);
    }
}
