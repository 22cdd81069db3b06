// Stand-in for ExoPlayer's DataSource (obfuscated c.f.b.b.h1.k) and its factory: types only, nothing is read.
package c.f.b.b.h1;

public interface k {
    /** DataSource.Factory */
    interface a_2 {
    }
}
