// Stand-in for ExoPlayer's MediaSource.
package com.google.android.exoplayer2.source;

import android.os.Handler;

/**
 * Only the listener methods are declared, unlike ExoPlayer's MediaSource, which has more.
 */
public interface MediaSource {
    void addEventListener(Handler handler, MediaSourceEventListener eventListener);

    void removeEventListener(MediaSourceEventListener eventListener);
}
