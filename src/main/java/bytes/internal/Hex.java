package bytes.internal;

public final class Hex {
    /** Lower-case hexadecimal digits, indexed by nibble value. */
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();
}
