/*
 * Presents bytes spread over several arrays as one ByteString, where each array contributes a
 * slice described by the directory table. The superclass gets the empty string's data, so every
 * accessor here works through segments and directory instead of an inherited array. A logical
 * position is turned into a segment by binary search over the cumulative end offsets, then into an
 * array index using that segment's start position. Hex, toString and internalArray all work on the
 * flat copy that toByteArray builds.
 */
package bytes;

import java.util.Arrays;

public final class SegmentedByteString extends ByteString {
    public final transient byte[][] segments;
    // The first segments.length entries are cumulative end offsets, the rest are each segment's start position.
    public final transient int[] directory;

    public SegmentedByteString(byte[][] segments, int[] directory) {
        super(ByteString.EMPTY.data);
        this.segments = segments;
        this.directory = directory;
    }

    @Override
    public int size() {
        // The total length is the last cumulative end offset; directory [3, 8, 0, 2] gives 8.
        return this.directory[this.segments.length - 1];
    }

    @Override
    public String hex() {
        byte[] data = toByteArray();
        char[] result = new char[data.length * 2];
        int i = 0;
        for (byte b : data) {
            result[i++] = bytes.internal.Hex.DIGITS[(b >> 4) & 15];
            result[i++] = bytes.internal.Hex.DIGITS[b & 15];
        }
        return new String(result);
    }

    @Override
    public byte getByte(int pos) {
        // Rejects any pos outside 0 to size minus 1 before the segment lookup.
        Util.checkOffsetAndCount(this.directory[this.segments.length - 1], pos, 1L);
        int segment = segment(this, pos);
        // Subtract the previous segment's end offset, then add this segment's start position. With
        // directory [3, 8, 0, 2] and pos = 5, segment 1 gives 5 - 3 + 2 = 4.
        return this.segments[segment][(pos - (segment == 0 ? 0 : this.directory[segment - 1])) + this.directory[this.segments.length + segment]];
    }

    @Override
    public boolean equals(Object obj) {
        // Equal to any ByteString with the same size and bytes, however either side is split into
        // segments.
        return obj == this || ((obj instanceof ByteString) && ((ByteString) obj).size() == size() && rangeEquals(0, (ByteString) obj, 0, size()));
    }

    @Override
    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        // Written as offset > size() - byteCount so that offset + byteCount cannot overflow.
        if (offset < 0 || offset > size() - byteCount) {
            return false;
        }
        int endIndex = byteCount + offset;
        int segment = segment(this, offset);
        while (offset < endIndex) {
            int segmentOffset = segment == 0 ? 0 : this.directory[segment - 1];
            int segmentSize = this.directory[segment] - segmentOffset;
            int segmentPos = this.directory[this.segments.length + segment];
            // Each pass compares only the part of the range inside one segment. With directory [3,
            // 8, 0, 2], offset = 2 and byteCount = 4, the counts are 1 and then 3.
            int count = Math.min(endIndex, segmentSize + segmentOffset) - offset;
            // Hands the part of this segment's array that lies in the range to the other string's
            // byte-array comparison.
            if (!other.rangeEquals(otherOffset, this.segments[segment], (offset - segmentOffset) + segmentPos, count)) {
                return false;
            }
            otherOffset += count;
            offset += count;
            // Every segment after the first is entered at its own start, since the range continues
            // from where the previous one ended.
            segment++;
        }
        return true;
    }

    @Override
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Unlike the ByteString overload, this one also checks that the range fits inside the
        // other array.
        if (offset < 0 || offset > size() - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        int endIndex = byteCount + offset;
        int segment = segment(this, offset);
        while (offset < endIndex) {
            int segmentOffset = segment == 0 ? 0 : this.directory[segment - 1];
            int segmentSize = this.directory[segment] - segmentOffset;
            int segmentPos = this.directory[this.segments.length + segment];
            int count = Math.min(endIndex, segmentSize + segmentOffset) - offset;
            if (!Util.arrayRangeEquals(this.segments[segment], (offset - segmentOffset) + segmentPos, other, otherOffset, count)) {
                return false;
            }
            otherOffset += count;
            offset += count;
            segment++;
        }
        return true;
    }

    /**
     * Copies each segment's slice in order; its length is its end offset minus the previous one.
     * With directory [3, 8, 0, 2], it copies 3 bytes from segment 0 at index 0, then 5 bytes from
     * segment 1 at index 2.
     */
    public byte[] toByteArray() {
        byte[] result = new byte[size()];
        int length = this.segments.length;
        int i = 0;
        int resultPos = 0;
        int segmentOffset = 0;
        while (i < length) {
            int segmentPos = this.directory[length + i];
            int nextSegmentOffset = this.directory[i];
            System.arraycopy(this.segments[i], segmentPos, result, resultPos, nextSegmentOffset - segmentOffset);
            resultPos += nextSegmentOffset - segmentOffset;
            i++;
            segmentOffset = nextSegmentOffset;
        }
        return result;
    }

    @Override
    public int hashCode() {
        int cached = this.hashCode;
        // Zero means "not computed yet", so a string whose hash is really 0 is rehashed on every
        // call.
        if (cached != 0) {
            return cached;
        }
        int length = this.segments.length;
        int i = 0;
        int segmentOffset = 0;
        int result = 1;
        while (i < length) {
            int segmentPos = this.directory[length + i];
            int nextSegmentOffset = this.directory[i];
            byte[] segment = this.segments[i];
            int limit = (nextSegmentOffset - segmentOffset) + segmentPos;
            while (segmentPos < limit) {
                // Starting from 1 and folding in 31 times the running result plus each byte gives
                // the same value as hashing the flattened bytes, whatever the segmentation.
                result = (result * 31) + segment[segmentPos];
                segmentPos++;
            }
            i++;
            segmentOffset = nextSegmentOffset;
        }
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        return new ByteString(toByteArray()).toString();
    }

    @Override
    public byte[] internalArray() {
        return toByteArray();
    }

    /** The index of the segment holding position pos. */
    static int segment(SegmentedByteString string, int pos) {
        // Searching the end offsets for pos + 1 finds the first segment whose end is past pos.
        // With ends [3, 8], pos 2 hits 3 exactly and gives segment 0. Pos 3 searches for 4, which
        // is missing, and its insertion point gives segment 1.
        int i = Arrays.binarySearch(string.directory, 0, string.segments.length, pos + 1);
        return i >= 0 ? i : ~i;
    }
}
