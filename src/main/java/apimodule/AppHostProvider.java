/*
 * Holds one AppHost proxy for the whole process, backed by a single AppHostImpl.
 */
package apimodule;

import api.ApiFactory;
import api.AppHost;

public class AppHostProvider {

    private static final AppHost appHost = ApiFactory.create(AppHost.class, new AppHostImpl());

    public static AppHost getAppHost() {
        return appHost;
    }
}
