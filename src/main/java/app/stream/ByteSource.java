package app.stream;

import java.io.Closeable;

/**
 * Extends Closeable, so a source can be used in try-with-resources.
 */
public interface ByteSource extends Closeable {

    long read(ByteSink msg, long byteCount);

}
