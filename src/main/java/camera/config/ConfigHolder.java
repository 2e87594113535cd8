/*
 * A final class whose one constructor takes a Config and stores no fields.
 */
package camera.config;

import core.Config;

public final class ConfigHolder {
    public ConfigHolder(Config config) {
  }
}
