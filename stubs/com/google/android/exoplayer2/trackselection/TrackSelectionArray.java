// Stand-in for ExoPlayer's TrackSelectionArray: type only.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
