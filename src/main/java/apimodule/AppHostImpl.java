/*
 * Holds the configuration and runtime data the host methods read. Until initRuntime replaces them,
 * these default to a new AppConfig and the RuntimeData singleton. Its public methods are matched
 * by name and parameter types when the proxies around it are called. Preferences are kept as
 * strings in the private "app" file.
 */
package apimodule;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.model.AppConfig;
import com.app.model.RuntimeData;

import api.ApiFactory;
import api.CommonApi;

/**
 * The device side of {@link api.AppHost} and {@link CommonApi}: ApiFactory runs these methods here
 * and sends the others to the backend.
 */
public class AppHostImpl {

    private AppConfig appConfig = new AppConfig();
    private RuntimeData runtimeData = RuntimeData.getInstance();
    /**
     * Built during construction with this as the device side, so a CommonApi call matching a
     * public method here runs locally. Creating the proxy calls nothing yet.
     */
    private final CommonApi commonApi = ApiFactory.create(CommonApi.class, this);

    public CommonApi getCommonApi() {
        return commonApi;
    }

    public void initRuntime(Context context, AppConfig appConfig, RuntimeData runtimeData) {
        this.appConfig = appConfig;
        this.runtimeData = runtimeData;
        // Keeps the application context, which outlives any activity passed in.
        runtimeData.setContext(context.getApplicationContext());
    }

    public Context getContext() {
        return runtimeData.getContext();
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public AppCompatActivity getCurrentActivity() {
        // The current activity must be an AppCompatActivity for this cast.
        return (AppCompatActivity) runtimeData.getCurrentActivity();
    }

    /**
     * Stores the value's text; readObject hands it back.
     */
    public void putPreference(String storageKey, Object value) {
        // A null value is stored as the text "null".
        getContext().getSharedPreferences("app", Context.MODE_PRIVATE).edit().putString(storageKey, String.valueOf(value)).apply();
    }

    @SuppressWarnings("unchecked")
    public <T> T readObject(String key, boolean flag) {
        // Returns the stored String, or null when the key is absent; flag is not used.
        return (T) getContext().getSharedPreferences("app", Context.MODE_PRIVATE).getString(key, null);
    }

    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void openUrl(String url) {
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
}
