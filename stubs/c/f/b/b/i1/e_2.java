// Stand-in for a compiler-merged static holder (obfuscated c.f.b.b.i1.e_2): null and state checks.
package c.f.b.b.i1;

public class e_2 {
    /** checkNotNull(reference, message) */
    public static <T> T m(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** checkState */
    public static void n(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
