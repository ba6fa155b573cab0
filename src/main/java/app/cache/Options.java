/*
 * Holds a map from Option to value and acts as a Glide Key. updateDiskCacheKey feeds each entry to
 * its option's updater, and get falls back to the option's default when no entry exists. Equality
 * and hashing come from the map, whose Option keys compare by key string.
 */
package app.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import collection.ArrayMap;
import collection.BaseArrayMap;

import util.CachedArrayMap;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class Options implements Key{
    /**
     * Public and mutable, so entries are added by writing to this map directly.
     */
    public final ArrayMap<Option<?>, Object> values = new CachedArrayMap<>();

    @SuppressWarnings("unchecked")
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Walks entries by index. The digest depends on the order the map keeps its entries in, so
        // an equal map stored in a different order could hash differently.
        for (int i = 0; i < values.size; i++) {
            Option<?> option = values.keyAt(i);
            Object value = values.valueAt(i);

            // The cast lets the updater take the value as Object, since the option's type
            // parameter is lost in the map.
            Option.CacheKeyUpdater<Object> optionObjectCacheKeyUpdater =
                    (Option.CacheKeyUpdater<Object>) option.encoder;

            // The key's bytes are cached on the option; the value's type may vary, so it is
            // not cached.
            if (option.cachedKeyBytes == null) {
                option.cachedKeyBytes = option.key.getBytes(Key.CHARSET);
            }

            optionObjectCacheKeyUpdater.update(option.cachedKeyBytes, value, messageDigest);
        }
    }

    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        // The indexOfKey check separates a missing entry from one stored with null. For example,
        // an entry whose value is null returns null, and the option's default is returned only
        // when no entry exists.
        return values.indexOfKey(option) >= 0 ? (T) values.getOrDefault(option, null) : option.value;
    }

    public void putAll(Options other) {
        // Copies the other instance's entries into this map through the BaseArrayMap overload.
        values.putAll((BaseArrayMap<Option<?>, Object>) other.values);
    }

    /**
     * Compares the maps, so two instances are equal when they hold equal values under the same
     * option key strings.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("Options{values=").append(values).append('}').toString();
    }


}
