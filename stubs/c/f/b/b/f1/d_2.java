// Stand-in for ExoPlayer's DefaultTrackSelector (obfuscated c.f.b.b.f1.d_2): nothing to select without renderers.
package c.f.b.b.f1;

public class d_2 {
}
