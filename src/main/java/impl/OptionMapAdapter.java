/*
 * Takes a snapshot of an OptionMap behind the read-only Options interface.
 */
package impl;

import java.util.TreeMap;

public class OptionMapAdapter {

    /**
     * The options as they are now; later changes to the map do not reach them.
     */
    public static Options toOptions(OptionMap map) {
        // The new TreeMap copies the name-to-entry mappings; the entries and their values are
        // shared, not copied.
        return new OptionMap(new TreeMap<>(map.values));
    }
}
