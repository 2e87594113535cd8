/*
 * Names who records by a fixed string key, set once and read back unchanged.
 */
package k.i.w.i.m.sendvoice;

/**
 * Who records: the key under which its listener is registered.
 */
public class RecordSource {

    private final String key;

    public RecordSource(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
