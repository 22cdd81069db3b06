// Stand-in for Kotlin's collection helpers (obfuscated f.d.e_2): array copy.
package f.d;

public class e_2 {
    /** copyInto: copies src[start, end) into dst at dstOffset and returns dst. */
    public static byte[] a(byte[] src, byte[] dst, int dstOffset, int start, int end) {
        System.arraycopy(src, start, dst, dstOffset, end - start);
        return dst;
    }
}
