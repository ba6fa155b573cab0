/*
 * Describes one named setting with a default value and a hook that writes that setting into a
 * MessageDigest when a cache key is built. Identity is the key string alone, so options that share
 * a key are equal whatever their value or updater. The key's byte form is stored lazily in
 * cachedKeyBytes by Options.updateDiskCacheKey and is then reused.
 */
package app.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.util.Objects;

public final class Option<T> {
    public final String key;
    public final T value;
    public final CacheKeyUpdater<T> encoder;

    /**
     * Left null until Options.updateDiskCacheKey first needs it. Volatile, so a filled array
     * becomes visible to other threads; two threads may both compute it, which gives the same
     * bytes.
     */
    public volatile byte[] cachedKeyBytes;

    /**
     * A null or empty key throws IllegalArgumentException; a null encoder fails in requireNonNull.
     */
    public Option(String key, T value, CacheKeyUpdater<T> encoder) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }

        this.key = key;
        this.value = value;
        this.encoder = Objects.requireNonNull(encoder, "Argument must not be null");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <T> Option<T> of(@NonNull String key, @Nullable T value) {
        // Options made here use EMPTY_UPDATER, so they add nothing to a digest.
        return new Option<T>(key, value, (CacheKeyUpdater<T>) EMPTY_UPDATER);
    }

    public static final CacheKeyUpdater<Object> EMPTY_UPDATER =
            new CacheKeyUpdater<Object>() {
                @Override
                public void update(@NonNull byte[] keyBytes, @NonNull  Object value,
                                   @NonNull MessageDigest messageDigest) {

                }
            };

    /**
     * Equality and hashing use only key, which lets an Option act as a map key in Options.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("Option{key='").append(key).append('\'').append('}').toString();
    }

    /**
     * Called once per stored entry with the cached key bytes, the stored value and the digest
     * being built.
     */
    public interface CacheKeyUpdater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }
}
