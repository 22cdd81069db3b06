// Stand-in for ExoPlayer's AudioFocusManager: no audio is played, so focus is never held.
package com.google.android.exoplayer2.audio;

public class AudioFocusManager {
    /** 0 = no focus. */
    public int audioFocusState;

    public void abandonAudioFocus(boolean forceAbandon) {
        audioFocusState = 0;
    }
}
