package app.stream;

/**
 * Where a ByteSource writes what it reads.
 */
public interface ByteSink {
}
