/*
 * Declares a closeable byte source that reads a given byte count into a Buffer.
 */
package bytes;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    @Override
    void close() throws IOException;

    long read(Buffer sink, long byteCount);
}
