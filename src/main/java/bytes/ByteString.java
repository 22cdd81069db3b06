package bytes;

import java.util.Arrays;

/**
 * An immutable sequence of bytes held in one array.
 */
public class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    final byte[] data;
    // Zero means not yet computed.
    transient int hashCode;

    /** The array is kept as given, not copied. */
    public ByteString(byte[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    public String hex() {
        char[] result = new char[data.length * 2];
        int i = 0;
        for (byte b : data) {
            result[i++] = bytes.internal.Hex.DIGITS[(b >> 4) & 15];
            result[i++] = bytes.internal.Hex.DIGITS[b & 15];
        }
        return new String(result);
    }

    /** Hands the comparison to the other string's byte-array overload, which a segmented one overrides. */
    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        return other.rangeEquals(otherOffset, data, offset, byteCount);
    }

    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        return offset >= 0 && offset <= data.length - byteCount
                && otherOffset >= 0 && otherOffset <= other.length - byteCount
                && Util.arrayRangeEquals(data, offset, other, otherOffset, byteCount);
    }

    /** The backing array itself; callers must not change it. */
    public byte[] internalArray() {
        return data;
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || (obj instanceof ByteString && ((ByteString) obj).size() == data.length
                && ((ByteString) obj).rangeEquals(0, data, 0, data.length));
    }

    @Override
    public int hashCode() {
        int cached = hashCode;
        if (cached != 0) {
            return cached;
        }
        return hashCode = Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return data.length == 0 ? "[size=0]" : "[hex=" + hex() + "]";
    }
}
