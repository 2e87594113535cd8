package camera.capture;

import impl.CaptureConfig;

/**
 * Supplies {@link CaptureConfig} objects; every getter returns null unless overridden.
 */
public abstract class CaptureRequestProvider{

    /**
     * @return The preview {@link CaptureConfig}.
     */
    public CaptureConfig getPreviewConfig() {
        // Null means this provider has no config of this kind; CaptureConfigBundle's collect
        // methods leave it out.
        return null;
    }

    /**
     * @return The single capture {@link CaptureConfig}.
     */
    public CaptureConfig getCaptureConfig() {
        return null;
    }

    /**
     * @return The repeating {@link CaptureConfig}.
     */
    public CaptureConfig getRepeatingConfig() {
        return null;
    }

    /**
     * @return The default {@link CaptureConfig}.
     */
    public CaptureConfig getDefaultConfig() {
        return null;
    }
}
