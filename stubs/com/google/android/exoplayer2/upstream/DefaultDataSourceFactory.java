// Stand-in for ExoPlayer's DefaultDataSourceFactory.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {
    /**
     * The context and user agent are ignored.
     */
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
