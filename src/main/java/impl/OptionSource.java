/*
 * Gives option holders a default forEachKey that forwards to whatever getGateway returns at call
 * time.
 */
package impl;

/**
 * Something whose options come from a gateway.
 */
public interface OptionSource {

    Options getGateway();

    default void forEachKey(String prefix, Options.KeyListener listener) {
        getGateway().forEachKey(prefix, listener);
    }
}
