package api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.app.model.AppConfig;
import com.app.model.RuntimeData;
import com.app.model.form.Form;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.ProtocolUrlListP;
import com.app.model.protocol.bean.Location;

/**
 * Application host for managing global configurations, requests, and navigation.
 */
public interface AppHost {

    /**
     * Source of the CommonApi that presenters use for toasts and opening URLs.
     */
    CommonApi getCommonApi();

    void setFlags(final boolean flag, final boolean goddessId);

    /**
     * Sets the runtime.
     *
     * @param context    the context
     * @param appConfig  the app config
     * @param runtimeData the runtime data
     */
    void initRuntime(Context context, AppConfig appConfig, RuntimeData runtimeData);

    <T> T getExtraFromIntent(Intent intent);

    /**
     * Gets the context.
     *
     * @return the context
     */
    Context getContext();

    /**
     * Gets the application configuration.
     *
     * @return the app config
     */
    AppConfig getAppConfig();

    /**
     * Gets the current activity.
     *
     * @return the current activity
     */
    AppCompatActivity getCurrentActivity();

    /**
     * Stores any Object, while readPreference hands back only a String.
     */
    void putPreference(String storageKey, Object value);

    String readPreference(String keyName);

    /**
     * The second argument is a boolean even though it is named keyName.
     */
    String readSetting(final String preferencesName, boolean keyName);

    <T> T readObject(String key, boolean flag);

    String getConfigValue(String key);

    String getIntentAction(Intent intent);

    @Deprecated
    void requestLegacy(String url, int method, RequestDataCallback<GeneralResultP> callback);

    void postForm(String url, String token, String json, int method,
                  RequestDataCallback<GeneralResultP> callback);

    void loadGeneralResult(RequestDataCallback<GeneralResultP> callback);

    void requestGeneralResult(String key, RequestDataCallback<GeneralResultP> callback);

    /**
     * The bResult flag is passed explicitly here, while startFormForResult takes no such flag.
     */
    void startFormActivity(Class<? extends Activity> cls, Form form, boolean bResult, int requestCode);

    void startFormForResult(Class<? extends Activity> cls, Form form, int requestCode);

    void startActivityByName(Class<? extends Activity> cls, String key);

    void startActivityCode(Class<? extends Activity> cls, int requestCode);

    /**
     * Both the key and the requestCode are forwarded. startActivityByName takes only the key, and
     * startActivityCode only the code.
     */
    void startActivityForResult(Class<? extends Activity> cls, String key, int requestCode);

    void saveToken(String token);

    void finishActivity(Activity activity);

    /**
     * @param intent the intent
     * @param form   the form
     */
    void startFormIntent(Intent intent, Form form);

    /**
     * Starts from an explicit Activity rather than the current one. bFinish is passed along with
     * the form and requestCode.
     */
    void navigateTo(Activity from, Class<? extends Activity> cls, Form form, boolean bFinish, int requestCode);

    void loadUrlList(RequestDataCallback<ProtocolUrlListP> callback);

    void loadLocation(RequestDataCallback<Location> callback);

    void clearSession();

    void restartApp();

    /**
     * Shows local notification.
     *
     * @param context the context
     * @param icon    the icon
     * @param msg     the msg
     */
    void showLocalNotification(Context context, int icon, String msg);

    /**
     * One boolean both shows and hides the loading state.
     */
    void setLoading(boolean show);
}
