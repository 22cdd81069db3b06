// Stand-in for ExoPlayer's PlayerControlView (obfuscated c.f.b.b.g1.e_2): only its visibility listener is used.
package c.f.b.b.g1;

public final class e_2 {
    /** VisibilityListener */
    public interface c_2 {
        void a(int visibility);
    }
}
