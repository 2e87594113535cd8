/*
 * Defines the option vocabulary: typed Keys identified by name, the camera2 CaptureRequest.Key a
 * Key may map to, a listener for walking keys, and a Callback that merges a value set twice.
 * OptionMap indexes its entries by Key.name.
 */
package impl;

import android.hardware.camera2.CaptureRequest;

/**
 * Options read by key.
 */
public interface Options {

    /**
     * An option's key; keys with the same name are the same option.
     */
    final class Key<T> {
        public final String name;
        public final Class<?> valueClass;
        /** The camera's own key for this option, if it has one. */
        public final CaptureRequest.Key<?> cameraKey;

        /**
         * Private, so keys are made only through of and ofCameraKey.
         */
        private Key(String name, Class<?> valueClass, CaptureRequest.Key<?> cameraKey) {
            this.name = name;
            this.valueClass = valueClass;
            this.cameraKey = cameraKey;
        }

        public static <T> Key<T> of(String name, Class<T> valueClass) {
            return new Key<>(name, valueClass, null);
        }

        /**
         * The key is typed as Object whatever valueClass names, so getOrDefault on it returns
         * Object.
         */
        public static Key<Object> ofCameraKey(String name, Class<Object> valueClass, CaptureRequest.Key<?> cameraKey) {
            return new Key<>(name, valueClass, cameraKey);
        }

        @Override
        public boolean equals(Object other) {
            // valueClass and cameraKey are ignored, so two keys with the same name but different
            // types are equal.
            return other instanceof Key && name.equals(((Key<?>) other).name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Hears each key in turn; false stops the walk.
     */
    interface KeyListener {
        boolean onKey(Key<?> key);
    }

    /**
     * Decides which value an option keeps when it is set again.
     */
    interface Callback {
        /**
         * OptionMap calls this only when an entry already exists under the key's name.
         */
        Object resolve(Key<?> key, Object oldValue, Object newValue);
    }

    <T> T getOrDefault(Key<T> key, T defaultValue);

    /**
     * Walks the keys whose names start with prefix, in name order.
     */
    void forEachKey(String prefix, KeyListener listener);
}
