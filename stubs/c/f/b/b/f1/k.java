// Stand-in for ExoPlayer's TrackSelectionArray (obfuscated c.f.b.b.f1.k): type only.
package c.f.b.b.f1;

public final class k {
}
