/*
 * Stand-in for Glide's CachedHashCodeArrayMap as the copied Glide Options (app.cache) names it,
 * on the collection.ArrayMap stand-in.
 */
package util;

import collection.ArrayMap;

public final class CachedArrayMap<K, V> extends ArrayMap<K, V> {
}
