/*
 * Checks that a byte string split over segments reads, prints, copies, compares and hashes like a
 * flat array of the same bytes. Every test builds the same six bytes with segmented(), whose
 * arrays carry an unused byte at each outer end, so any offset mistake shows up as a 9 or a 7.
 */
package bytes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SegmentedByteStringTest {
    private static final byte[] FLAT = {1, 2, 3, 4, 5, (byte) 0xF0};

    /** Bytes 1 2 3 from the first segment (starting at 1), then 4 5 F0 from the second (starting at 0). */
    private static SegmentedByteString segmented() {
        byte[][] segments = {{9, 1, 2, 3}, {4, 5, (byte) 0xF0, 7}};
        // The directory lists each segment's running end (3, 6), then each segment's start offset
        // (1, 0).
        return new SegmentedByteString(segments, new int[]{3, 6, 1, 0});
    }

    @Test
    public void sizeAndGetByteAcrossSegments() {
        SegmentedByteString s = segmented();
        assertEquals(6, s.size());
        assertEquals(1, s.getByte(0));
        assertEquals(3, s.getByte(2));
        assertEquals(4, s.getByte(3));
        assertEquals((byte) 0xF0, s.getByte(5));
        // Both the index just past the end and a negative index throw.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> s.getByte(6));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> s.getByte(-1));
    }

    @Test
    public void hexAndToByteArray() {
        SegmentedByteString s = segmented();
        assertEquals("0102030405f0", s.hex());
        byte[] copy = s.toByteArray();
        assertArrayEquals(FLAT, copy);
        // Changing the returned array must leave the string as it was, so toByteArray gives a copy
        // rather than a view.
        copy[0] = 42;
        assertEquals(1, s.getByte(0));
    }

    @Test
    public void rangeEqualsBytesAndStrings() {
        SegmentedByteString s = segmented();
        // Against bytes: a range crossing the segment border, a mismatch, and ranges that do not fit.
        assertTrue(s.rangeEquals(2, new byte[]{0, 3, 4, 5}, 1, 3));
        assertFalse(s.rangeEquals(2, new byte[]{0, 3, 9, 5}, 1, 3));
        // Offset 4 plus 3 bytes runs past size 6, which gives false rather than throwing.
        assertFalse(s.rangeEquals(4, FLAT, 4, 3));
        assertFalse(s.rangeEquals(0, new byte[]{1, 2}, 1, 2));
        // Against strings, plain and segmented.
        assertTrue(s.rangeEquals(1, new ByteString(new byte[]{7, 2, 3, 4}), 1, 3));
        assertFalse(s.rangeEquals(1, new ByteString(new byte[]{2, 3, 5}), 0, 3));
        assertTrue(s.rangeEquals(0, segmented(), 0, 6));
        // s[1..5] is 2 3 4 5 F0 and the other's [0..4] is 1 2 3 4 5, so the match fails.
        assertFalse(s.rangeEquals(1, segmented(), 0, 5));
    }

    @Test
    public void equalsHashCodeAndToStringMatchPlainString() {
        SegmentedByteString s = segmented();
        ByteString plain = new ByteString(FLAT.clone());
        assertTrue(s.equals(plain));
        assertTrue(plain.equals(s));
        // Equality in both directions plus the same hash let both kinds of string mix as keys in
        // hash-based collections.
        assertEquals(plain.hashCode(), s.hashCode());
        assertEquals(plain.toString(), s.toString());
        assertNotEquals(s, new ByteString(new byte[]{1, 2, 3, 4, 5, 6}));
        assertNotEquals(new ByteString(new byte[]{1, 2, 3}), s);
    }
}
