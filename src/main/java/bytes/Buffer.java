package bytes;

/**
 * The sink a Source reads into.
 */
public final class Buffer {
}
