// Stand-in for ExoPlayer's Timeline (obfuscated c.f.b.b.t0): type only.
package c.f.b.b;

public abstract class t0 {
}
