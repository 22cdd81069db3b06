// Stand-in for ExoPlayer's ExoPlaybackException (obfuscated c.f.b.b.w).
package c.f.b.b;

public final class w extends Exception {
}
