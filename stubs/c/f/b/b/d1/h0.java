// Stand-in for ExoPlayer's TrackGroupArray (obfuscated c.f.b.b.d1.h0): type only.
package c.f.b.b.d1;

public final class h0 {
}
