/*
 * Forwards each static lookup to a provider in package apimodule and returns that provider's
 * result directly, adding no caching or checks.
 */
package api;

public class ApiLocator {

    public static MessageApi getChatApiById(int type) {
        return apimodule.ApiProvider.getChatApiById(type);
    }

    public static MessageApi getMessageApi() {
        return apimodule.ApiProvider.getMessageApi();
    }

    public static AppHost getAppHost() {
        return apimodule.AppHostProvider.getAppHost();
    }
}
