/*
 * Holds an ordered list of CaptureRequestProvider items and turns them into CaptureConfig lists.
 * toBuilder snapshots the current items into a CaptureConfigBundle, and each of the bundle's four
 * collect methods asks every provider for one kind of config. Null results are dropped, so a
 * provider appears only in the lists whose getter it overrides.
 */
package camera.capture;

import impl.CaptureConfig;
import impl.ConfigList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list of {@link CaptureRequestProvider} objects.
 */
public final class CaptureConfigList extends ConfigList<CaptureRequestProvider> {
    /**
     * Adds the arguments in the order given; calling with no arguments gives an empty list, which
     * is how create builds one.
     */
    public CaptureConfigList(CaptureRequestProvider... captureRequestProviders) {
        addAll(Arrays.asList(captureRequestProviders));
    }

    /**
     * Creates an empty {@link CaptureConfigList} object.
     *
     * @return An empty {@link CaptureConfigList} object.
     */
    public static CaptureConfigList create() {
        return new CaptureConfigList();
    }

    /**
     * Creates a {@link CaptureConfigBundle} object holding a copy of the current
     * CaptureRequestProvider list.
     */
    public CaptureConfigBundle toBuilder() {
        // The bundle copies the items into its own list, so providers added here later do not show
        // up in it; the provider objects themselves are shared, not copied.
        return new CaptureConfigBundle(getItems());
    }

    @Override
    public ConfigList<CaptureRequestProvider> clone() {
        // Builds a fresh CaptureConfigList instead of calling super.clone, so the result has the
        // same providers in the same order but a separate backing list.
        ConfigList<CaptureRequestProvider> stack =
                CaptureConfigList.create();
        stack.addAll(getItems());
        return stack;
    }

    public static final class CaptureConfigBundle {
        public final List<CaptureRequestProvider> configs;

        public CaptureConfigBundle(List<CaptureRequestProvider> configs) {
            // Copies element by element rather than keeping the caller's list, so later changes to
            // that list do not reach configs.
            this.configs = new ArrayList<>();
            for (CaptureRequestProvider config : configs) {
                this.configs.add(config);
            }
        }

        /**
         * Keeps provider order and skips nulls; for example, with three providers where only the
         * first and third override getPreviewConfig, the result has two entries. An empty bundle
         * gives an empty list, never null.
         */
        public List<CaptureConfig> collectPreviewConfigs() {
            List<CaptureConfig> captureConfigs = new ArrayList<>();

            for (CaptureRequestProvider config : configs) {
                CaptureConfig previewConfig = config.getPreviewConfig();
                if (previewConfig != null) {
                    captureConfigs.add(previewConfig);
                }
            }

            return captureConfigs;
        }

        /**
         * Same walk as collectPreviewConfigs, using getCaptureConfig.
         */
        public List<CaptureConfig> collectCaptureConfigs() {
            List<CaptureConfig> captureConfigs = new ArrayList<>();

            for (CaptureRequestProvider config : configs) {
                CaptureConfig captureConfig = config.getCaptureConfig();
                if (captureConfig != null) {
                    captureConfigs.add(captureConfig);
                }
            }

            return captureConfigs;
        }

        /**
         * Same walk, using getRepeatingConfig.
         */
        public List<CaptureConfig> collectRepeatingConfigs() {
            List<CaptureConfig> captureConfigs = new ArrayList<>();

            for (CaptureRequestProvider config : configs) {
                CaptureConfig captureConfig = config.getRepeatingConfig();
                if (captureConfig != null) {
                    captureConfigs.add(captureConfig);
                }
            }

            return captureConfigs;
        }

        /**
         * Same walk, using getDefaultConfig.
         */
        public List<CaptureConfig> collectDefaultConfigs() {
            List<CaptureConfig> captureConfigs = new ArrayList<>();

            for (CaptureRequestProvider config : configs) {
                CaptureConfig captureConfig = config.getDefaultConfig();
                if (captureConfig != null) {
                    captureConfigs.add(captureConfig);
                }
            }

            return captureConfigs;
        }
    }
}
