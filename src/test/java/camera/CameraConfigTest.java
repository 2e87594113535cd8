/*
 * Checks two camera-configuration types. The first test builds a Camera2Config through its
 * builder, merging conflicting options with callbacks. It reads the options back, checks that the
 * template and callback getters fall back to their arguments when unset, and wraps a raw
 * OptionMap. The second test checks that a CaptureConfigList bundle gathers each provider's
 * preview and capture configs, and that cloning keeps items in order.
 */
package camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import camera.capture.Camera2Config;
import camera.capture.CaptureConfigList;
import camera.capture.CaptureRequestProvider;
import impl.CaptureConfig;
import impl.OptionMap;
import impl.OptionMapAdapter;
import impl.Options;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraConfigTest {

    @Test
    public void aBuiltConfigReadsBackItsOptionsWithDefaultsWhenUnset() {
        // Trace of CONTROL_AE_MODE: it is put as 1, then 3 is merged as max(1, 3) = 3, then 2 is
        // merged as max(3, 2) = 3. So 3 is the value read back.
        Camera2Config.Builder builder = new Camera2Config.Builder()
                .putOption(CaptureRequest.CONTROL_AE_MODE, 1)
                .putOption(CaptureRequest.JPEG_QUALITY, (byte) 90)
                // a conflicting value is resolved by its callback: here the larger one stays
                .putOptionWithCallback(CaptureRequest.CONTROL_AE_MODE, 3, (key, old, now) -> Math.max((Integer) old, (Integer) now))
                .putOptionWithCallback(CaptureRequest.CONTROL_AE_MODE, 2, (key, old, now) -> Math.max((Integer) old, (Integer) now));
        Camera2Config config = builder.build();
        // The key set checked next has no AF mode, so an option added to the builder after build
        // must not reach the built config.
        builder.putOption(CaptureRequest.CONTROL_AF_MODE, 1);

        // Each key name is "camera2.captureRequest.option." followed by the CaptureRequest key's
        // name.
        Set<String> names = config.getOptionKeys().stream().map(key -> key.name).collect(Collectors.toSet());
        assertEquals(Set.of("camera2.captureRequest.option.android.control.aeMode",
                "camera2.captureRequest.option.android.jpeg.quality"), names);
        assertEquals(3, config.getGateway().getOrDefault(Camera2Config.optionKey(CaptureRequest.CONTROL_AE_MODE), null));
        // When nothing is set, each apply method returns its argument unchanged, even when that
        // argument is null.
        assertEquals(4, config.applyTemplateType(4));
        CameraDevice.StateCallback fallback = null;
        assertSame(fallback, config.applyDeviceStateCallback(fallback));
        CaptureConfigList events = CaptureConfigList.create();
        assertSame(events, config.applyEventCallback(events));

        OptionMap set = OptionMap.create();
        set.put(Camera2Config.templateType, CameraDevice.TEMPLATE_RECORD);
        set.put(Camera2Config.eventCallback, events);
        // Values put directly under templateType and eventCallback win over the fallbacks. They
        // are not reported by getOptionKeys, which stays empty here.
        Camera2Config recording = new Camera2Config(OptionMapAdapter.toOptions(set));
        assertEquals(CameraDevice.TEMPLATE_RECORD, recording.applyTemplateType(CameraDevice.TEMPLATE_PREVIEW));
        assertSame(events, recording.applyEventCallback(null));
        assertTrue(recording.getOptionKeys().isEmpty());
    }

    @Test
    public void aConfigListsBundleCollectsItsProvidersConfigs() {
        CaptureConfig preview = new CaptureConfig();
        CaptureConfig capture = new CaptureConfig();
        // Each anonymous provider overrides only one getter. The empty repeating and default lists
        // show that the collect methods yield nothing from getters a provider does not override.
        CaptureRequestProvider previews = new CaptureRequestProvider() {
            @Override
            public CaptureConfig getPreviewConfig() {
                return preview;
            }
        };
        CaptureRequestProvider captures = new CaptureRequestProvider() {
            @Override
            public CaptureConfig getCaptureConfig() {
                return capture;
            }
        };
        CaptureConfigList list = new CaptureConfigList(previews, captures);
        // The bundle is taken before addAll and still collects a single preview config, so it does
        // not see later additions. The clone does see them and lists three items in insertion
        // order.
        CaptureConfigList.CaptureConfigBundle bundle = list.toBuilder();
        list.addAll(List.of(previews));
        assertEquals(List.of(preview), bundle.collectPreviewConfigs());
        assertEquals(List.of(capture), bundle.collectCaptureConfigs());
        assertTrue(bundle.collectRepeatingConfigs().isEmpty());
        assertTrue(bundle.collectDefaultConfigs().isEmpty());
        assertEquals(List.of(previews, captures, previews), list.clone().getItems());
    }
}
