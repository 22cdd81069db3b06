// Stand-in for ExoPlayer's AudioFocusManager (obfuscated c.f.b.b.v0.k): no audio is played, so focus is never held.
package c.f.b.b.v0;

public class k {
    /** Audio focus state; 0 = none. */
    public int d;

    /** abandonAudioFocus */
    public void a(boolean force) {
        d = 0;
    }
}
