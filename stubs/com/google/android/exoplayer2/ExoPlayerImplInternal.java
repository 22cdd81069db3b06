// Stand-in for ExoPlayer's ExoPlayerImplInternal: only its handler is used; message 0 prepares the source.
package com.google.android.exoplayer2;

import android.os.Handler;

import com.google.android.exoplayer2.util.SystemHandlerWrapper;

public final class ExoPlayerImplInternal {
    public final SystemHandlerWrapper handler;

    ExoPlayerImplInternal(Handler handler) {
        this.handler = new SystemHandlerWrapper(handler);
    }
}
