/*
 * Stand-in for androidx.collection.SimpleArrayMap as the copied Glide Options (app.cache) names
 * it: its code reads the entry count as the field `size`, which the served class keeps private.
 * A plain array map with just the members that code calls.
 */
package collection;

import java.util.ArrayList;
import java.util.List;

public class BaseArrayMap<K, V> {
    public int size;
    private final List<K> keys = new ArrayList<>();
    private final List<V> values = new ArrayList<>();

    public K keyAt(int index) {
        return keys.get(index);
    }

    public V valueAt(int index) {
        return values.get(index);
    }

    public int indexOfKey(Object key) {
        return keys.indexOf(key);
    }

    public V getOrDefault(Object key, V defaultValue) {
        int index = indexOfKey(key);
        return index >= 0 ? values.get(index) : defaultValue;
    }

    public void putAll(BaseArrayMap<? extends K, ? extends V> other) {
        for (int i = 0; i < other.size; i++) {
            int index = indexOfKey(other.keyAt(i));
            if (index >= 0) {
                values.set(index, other.valueAt(i));
            } else {
                keys.add(other.keyAt(i));
                values.add(other.valueAt(i));
                size++;
            }
        }
    }
}
