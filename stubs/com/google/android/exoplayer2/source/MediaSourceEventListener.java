// Stand-in for ExoPlayer's MediaSourceEventListener: type only.
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
}
