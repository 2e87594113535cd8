/*
 * Supplies MessageApi proxies that send every call to the backend; each call builds a new proxy.
 */
package apimodule;

import api.ApiFactory;
import api.MessageApi;

public class ApiProvider {

    /**
     * Every chat type is served by the same backend, so all types share one MessageApi.
     */
    public static MessageApi getChatApiById(int type) {
        // type is not used.
        return getMessageApi();
    }

    public static MessageApi getMessageApi() {
        return ApiFactory.create(MessageApi.class, null);
    }
}
