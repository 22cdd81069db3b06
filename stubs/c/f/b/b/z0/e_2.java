// Stand-in for ExoPlayer's DefaultExtractorsFactory (obfuscated c.f.b.b.z0.e_2).
package c.f.b.b.z0;

public class e_2 {
}
