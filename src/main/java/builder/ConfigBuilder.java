/*
 * Generic factory interface whose one method returns a built value of type T.
 */
package builder;

/**
 * Builds a configuration.
 */
public interface ConfigBuilder<T> {
    T build();
}
