package camera.capture;

import builder.ConfigBuilder;

import impl.OptionMap;
import impl.OptionMapAdapter;
import impl.Options;
import impl.OptionSource;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import java.util.HashSet;
import java.util.Set;

/**
 * An adapter to retrieve the camera2 configuration options from a {@link OptionSource}.
 *
 */
@SuppressWarnings("unchecked")
public final class Camera2Config implements OptionSource {
    public static final Options.Key<Integer> templateType =
            Options.Key.of("camera2.captureRequest.templateType", int.class);

    public static final Options.Key<CameraDevice.StateCallback> deviceStateCallback =
            Options.Key.of("camera2.cameraDevice.stateCallback", CameraDevice.StateCallback.class);

    public static final Options.Key<CameraCaptureSession.StateCallback> sessionStateCallback =
            Options.Key.of("camera2.cameraCaptureSession.stateCallback",
                    CameraCaptureSession.StateCallback.class);

    public static final Options.Key<CameraCaptureSession.CaptureCallback> sessionCaptureCallback =
            Options.Key.of("camera2.cameraCaptureSession.captureCallback",
                    CameraCaptureSession.CaptureCallback.class);

    /**
     * Holds a whole CaptureConfigList, not a single callback object.
     */
    public static final Options.Key<CaptureConfigList> eventCallback =
            Options.Key.of(
                    "camera2.cameraEvent.callback",
                    CaptureConfigList.class);

    /**
     * Backing store every apply method reads; getGateway returns this same object.
     */
    public final Options gateway;

    // Prefix for all CaptureRequest option keys in this class.
    private static final String OPTION_PREFIX = "camera2.captureRequest.option.";

    /**
     * Creates a Camera2Config backed by a configuration object.
     *
     * @param options The backing configuration.
     */
    public Camera2Config(Options options) {
        // Keeps the given Options as is; nothing is copied.
        gateway = options;
    }

    /**
     * Names the option by prefixing the camera key's name: CaptureRequest.CONTROL_AE_MODE, named
     * "android.control.aeMode", becomes "camera2.captureRequest.option.android.control.aeMode".
     * Two CaptureRequest keys with the same name map to the same option.
     */
    public static Options.Key<Object> optionKey(CaptureRequest.Key<?> key) {
        return Options.Key.ofCameraKey(OPTION_PREFIX + key.getName(), Object.class, key);
    }

    /**
     * Gets the set of all option keys stored from {@link CaptureRequest} keys.
     *
     * @return set of keys
     */
    public Set<Options.Key<?>> getOptionKeys() {
        // A HashSet, so keys come back in no fixed order.
        Set<Options.Key<?>> keys = new HashSet<>();
        forEachKey(
                OPTION_PREFIX,
                new Options.KeyListener() {
                    @Override
                    public boolean onKey(Options.Key<?> key) {
                        keys.add(key);
                        return true;
                    }
                });

        return keys;
    }

    /**
     * Retrieves the event callback from the configuration.
     *
     * @param defaultEventCallback The default callback which should be
     *                             used if the configuration does not contain a callback.
     * @return The callback.
     */
    public CaptureConfigList applyEventCallback(CaptureConfigList defaultEventCallback) {
        return gateway.getOrDefault(eventCallback,
                defaultEventCallback);
    }

    /**
     * Collects options into values; build() wraps them into a Camera2Config.
     */
    public static final class Builder implements ConfigBuilder<Camera2Config> {
        public final OptionMap values = OptionMap.create();

        /**
         * Sets a {@link CaptureRequest} option to the configuration.
         *
         * @param key   Key for identical comparisons. This should be using `static key` values from
         *              {@link android.hardware.camera2.CaptureRequest}.
         * @param value value for this {@link android.hardware.camera2.CaptureRequest} key.
         * @param <ValueT> The value type of the key.
         * @return this builder
         */
        public <ValueT> Builder putOption(CaptureRequest.Key<ValueT> key, ValueT value) {
            // The cast is unchecked and erased at run time; ValueT in the signature is what ties
            // value's type to the camera key.
            Options.Key<ValueT> option = (Options.Key<ValueT>) optionKey(key);
            values.put(option, value);
            return this;
        }

        /**
         * Sets a {@link CaptureRequest} option to the configuration with a conflict callback.
         *
         * @param key            Key for identical comparisons. This should be using `static key`
         *                       values from {@link android.hardware.camera2.CaptureRequest}.
         * @param value         value for this {@link android.hardware.camera2.CaptureRequest} key.
         * @param callback       Callback to decide which value should be kept if there is conflict.
         * @param <ValueT> The value type of the key.
         * @return this builder
         */
        public <ValueT> Builder putOptionWithCallback(
                CaptureRequest.Key<ValueT> key, ValueT value, Options.Callback callback) {
            Options.Key<ValueT> option = (Options.Key<ValueT>) optionKey(key);
            // putWithCallback takes the callback before the value, the reverse of this method's
            // parameters.
            values.putWithCallback(option, callback, value);
            return this;
        }

        /** Builds a {@link Camera2Config} from the current state. */
        @Override
        public Camera2Config build() {
            return new Camera2Config(
                    OptionMapAdapter.toOptions(values));
        }
    }

    /**
     * Retrieves the CameraDevice.StateCallback from the config.
     *
     * @param defaultCallback callback
     * @return callback or {@code defaultCallback} if not specified
     */
    public CameraDevice.StateCallback applyDeviceStateCallback(
            CameraDevice.StateCallback defaultCallback) {
        return gateway.getOrDefault(deviceStateCallback, defaultCallback);
    }

    /**
     * Retrieves the CameraCaptureSession.StateCallback from the config.
     *
     * @param defaultCallback callback
     * @return callback or {@code defaultCallback} if not specified
     */
    public CameraCaptureSession.StateCallback applySessionStateCallback(
            CameraCaptureSession.StateCallback defaultCallback) {
        return gateway.getOrDefault(sessionStateCallback, defaultCallback);
    }

    /**
     * Retrieves the CameraCaptureSession.CaptureCallback from the config.
     *
     * @param defaultCallback callback
     * @return callback or {@code defaultCallback} if not specified
     */
    public CameraCaptureSession.CaptureCallback applySessionCaptureCallback(
            CameraCaptureSession.CaptureCallback defaultCallback) {
        return gateway.getOrDefault(sessionCaptureCallback, defaultCallback);
    }

    /**
     * Retrieves the template type or {@code defaultValue} if not configured.
     *
     * @param  defaultValue default template type
     * @return template type or {@code defaultValue} if not specified
     */
    public int applyTemplateType(int defaultValue) {
        // getOrDefault yields an Integer here, which is unboxed to the int result.
        return gateway.getOrDefault(templateType, defaultValue);
    }

    /**
     * Gets {@link Options}
     *
     * @return {@link Options}
     */
    @Override
    public Options getGateway() {
        return gateway;
    }
}
