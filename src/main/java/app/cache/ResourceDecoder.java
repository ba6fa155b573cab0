package app.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * decode may return null, so callers must handle a null result. Width and height are the requested
 * size passed through to the decode.
 */
public interface ResourceDecoder<T, Z> {

    /**
     * Returns true if this decoder can decode the given {@code source}.
     *
     * @param source The data to decode.
     * @param options Extra options.
     */
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    /**
     * Returns a decoded resource.
     *
     * @param source The data to decode.
     * @param width The requested width.
     * @param height The requested height.
     * @param options Extra options to apply to the decode.
     */
    @Nullable
    Resource<Z> decode(
            @NonNull T source, int width, int height, @NonNull Options options)
            throws IOException;
}
