package app.cache;

import java.io.File;

/**
 * The boolean result, not an exception, reports whether the write succeeded.
 */
public interface ResourceEncoder<T> {

    /**
     * Writes the given data to the given file.
     *
     * @param data The data to write.
     * @param file The File to write the data to.
     * @param options A set of preferences to use while writing this data.
     *
     * @return True if the write was a success.
     */
    boolean encode(T data, File file, Options options);
}
