// Stand-in for ExoPlayer's PlaybackParameters (obfuscated c.f.b.b.j0): type only.
package c.f.b.b;

public final class j0 {
}
