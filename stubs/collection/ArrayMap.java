/*
 * Stand-in for androidx.collection.ArrayMap as the copied Glide Options (app.cache) names it
 * (see BaseArrayMap).
 */
package collection;

public class ArrayMap<K, V> extends BaseArrayMap<K, V> {
}
