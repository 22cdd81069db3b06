// Stand-in for ExoPlayer's BaseMediaSource: keeps its event listeners.
package com.google.android.exoplayer2.source;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMediaSource implements MediaSource {
    public final List<MediaSourceEventListener> listeners = new ArrayList<>();

    /**
     * The handler is ignored here; ExoPlayer delivers each event on it.
     */
    @Override
    public void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        listeners.add(eventListener);
    }

    @Override
    public void removeEventListener(MediaSourceEventListener eventListener) {
        listeners.remove(eventListener);
    }
}
