// Stand-in for Glide's RequestManager (obfuscated c.d.a.i): starts load requests.
package c.d.a;

import android.content.Context;
import android.net.Uri;

public class i {
    final Context context;

    i(Context context) {
        this.context = context;
    }

    /** asBitmap: a request whose source is set later with w. */
    public h_2 l() {
        return new h_2(context);
    }

    /** load(Uri) */
    public h_2 n(Uri uri) {
        h_2 request = new h_2(context);
        request.uri = uri;
        return request;
    }

    /** load(@DrawableRes Integer) */
    public h_2 o(Integer resourceId) {
        h_2 request = new h_2(context);
        request.resourceId = resourceId;
        return request;
    }

    /** load(String) */
    public h_2 p(String path) {
        return new h_2(context).w(path);
    }
}
