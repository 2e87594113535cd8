/*
 * Stores option values in a TreeMap keyed by each Key's name, with the Key kept next to its value
 * so forEachKey can hand keys back.
 */
package impl;

import java.util.AbstractMap.SimpleImmutableEntry;
import java.util.Map;
import java.util.TreeMap;

/**
 * Options that can be set; an option set again with a callback keeps the value the callback picks.
 */
public class OptionMap implements Options {

    public final TreeMap<String, Map.Entry<Key<?>, Object>> values;

    OptionMap(TreeMap<String, Map.Entry<Key<?>, Object>> values) {
        this.values = values;
    }

    public static OptionMap create() {
        return new OptionMap(new TreeMap<>());
    }

    public <V> void put(Key<V> key, V value) {
        values.put(key.name, new SimpleImmutableEntry<>(key, value));
    }

    public <V> void putWithCallback(Key<V> key, Callback callback, V value) {
        Map.Entry<Key<?>, Object> old = values.get(key.name);
        // With no old entry the callback is never called. With one, whatever resolve returns is
        // stored under the new Key object.
        values.put(key.name, new SimpleImmutableEntry<>(key,
                old == null ? value : callback.resolve(key, old.getValue(), value)));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(Key<T> key, T defaultValue) {
        Map.Entry<Key<?>, Object> entry = values.get(key.name);
        // The cast is unchecked, so a stored value of another type surfaces as ClassCastException
        // in the caller. A stored null returns null, not the default.
        return entry == null ? defaultValue : (T) entry.getValue();
    }

    @Override
    public void forEachKey(String prefix, KeyListener listener) {
        for (Map.Entry<Key<?>, Object> entry : values.tailMap(prefix).values()) {
            // Names that share a prefix sit together in sorted order, so the first name without it
            // ends the walk. With a.x, b.y, b.z, c and prefix b., the walk visits b.y and b.z and
            // stops at c.
            if (!entry.getKey().name.startsWith(prefix) || !listener.onKey(entry.getKey())) {
                return;
            }
        }
    }
}
