// Stand-in for ExoPlayer's DefaultTrackSelector: nothing to select without renderers.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
}
