/*
 * At process start it points ApiFactory at the base url from resources, then passes this
 * application, a new AppConfig and the RuntimeData singleton to the app host's initRuntime. The
 * url is set first, so it is already in place when initRuntime runs.
 */
package c.m.p2pvideo;

import android.app.Application;

import com.app.model.AppConfig;
import com.app.model.RuntimeData;

import api.ApiFactory;
import api.ApiLocator;

/**
 * Sets up what the code reads at run time: the api base url and the runtime data.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ApiFactory.setBaseUrl(getString(R.string.api_base_url));
        ApiLocator.getAppHost().initRuntime(this, new AppConfig(), RuntimeData.getInstance());
    }
}
