package bytes;

/**
 * Bounds checks and comparisons over byte ranges.
 */
public final class Util {
    /** Throws when [offset, offset + byteCount) does not lie inside [0, size). */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /** Whether a[aOffset, aOffset + byteCount) equals b[bOffset, bOffset + byteCount). */
    public static boolean arrayRangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for (int k = 0; k < byteCount; k++) {
            if (a[aOffset + k] != b[bOffset + k]) {
                return false;
            }
        }
        return true;
    }
}
