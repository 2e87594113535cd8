/*
 * Plain holder for server address parts: key, domain, host, protocol, path, scheme and string
 * parameters.
 */
package app.login.state;

import java.util.Map;

public class ServerConfig {
    public String key;
    public String domain;
    public String host;
    public String protocol;
    public String path;
    public Map<java.lang.String, java.lang.String> params;
    public String scheme;
}
