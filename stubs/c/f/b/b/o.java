// Stand-in for ExoPlayer's BasePlayer (obfuscated c.f.b.b.o) with its listener holder.
package c.f.b.b;

public abstract class o implements l0 {
    /** ListenerHolder: equal when it holds the same listener. */
    public static final class a_2 {
        public final l0.b_2 a;

        public a_2(l0.b_2 listener) {
            a = listener;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a_2 && ((a_2) other).a.equals(a);
        }

        @Override
        public int hashCode() {
            return a.hashCode();
        }
    }
}
