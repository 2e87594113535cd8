/*
 * Declares lookup and update of protocol URLs by urlType, plus bulk saving of ProtocolUrlB
 * entries.
 */
package api;

import com.app.model.protocol.bean.ProtocolUrlB;

import java.util.List;

/**
 * Provides access to protocol URL configuration storage.
 */
public interface ProtocolUrlStore {

    String getUrl(String urlType);

    void setUrl(String urlType, String url, boolean replaceOnZero);

    void setUrlEnabled(String urlType, String url, boolean enabled, boolean flag);

    void saveUrls(List<ProtocolUrlB> urls);
}
