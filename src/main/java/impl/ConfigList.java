/*
 * Holds configurations in insertion order, keeping duplicates, and leaves clone to subclasses.
 */
package impl;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of configurations.
 */
public abstract class ConfigList<T> implements Cloneable {

    private final List<T> items = new ArrayList<>();

    public void addAll(List<T> configs) {
        items.addAll(configs);
    }

    /**
     * A copy of the list.
     */
    public List<T> getItems() {
        // Callers get a fresh ArrayList, so changing it leaves this list as it was; the items
        // themselves are shared.
        return new ArrayList<>(items);
    }

    @Override
    public abstract ConfigList<T> clone();
}
