// Stand-in for ExoPlayer's PlaybackInfo (obfuscated c.f.b.b.i0): a playback state and the position it was set at.
package c.f.b.b;

public final class i0 {
    public final int state;
    public final long positionMs;

    public i0(int state, long positionMs) {
        this.state = state;
        this.positionMs = positionMs;
    }
}
