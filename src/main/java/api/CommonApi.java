/*
 * Declares app-wide services: refreshing the user and session, login, logout and auth binding,
 * update, payment and theme lookups, notifications, toasts, URL opening and stored settings.
 * Request-style methods report through RequestDataCallback or AuthCallback, while the rest return
 * a value directly or return nothing. getUrlStore exposes the ProtocolUrlStore that holds protocol
 * URLs.
 */
package api;

import android.app.Notification;

import com.app.model.ShareB;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.ClientThemesP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.PaymentsP;
import com.app.model.protocol.ProtocolUrlListP;
import com.app.model.protocol.UpdateP;
import com.app.model.protocol.bean.Location;
import com.app.model.protocol.bean.ThirdLogin;

import auth.AuthCallback;

public interface CommonApi {

    void refreshCurrentUser();

    void loadLocation(RequestDataCallback<Location> callback);

    void loadProtocolUrls(RequestDataCallback<ProtocolUrlListP> callback);

    void clearCache();

    void clearUserData();

    void setSettingValue(int index, String value);

    void refreshSession();

    void sendHeartbeat();

    void checkAppUpdate(boolean paid, RequestDataCallback<UpdateP> callback);

    void markMessageRead(String id);

    void loadPayments(String url, RequestDataCallback<PaymentsP> callback);

    void loadGeneralResult(RequestDataCallback<GeneralResultP> callback);

    String getChannelName();

    void showNotification(Notification notification);

    void logoutLocal();

    void refreshBalance();

    boolean isDebugMode();

    boolean isValidUrl(String url);

    /**
     * After the boolean come account, password and token as three Strings in that order, so a swap
     * still compiles.
     */
    void saveLoginInfo(boolean remember, String account, String password, String token);

    void setPushEnabled(boolean enable, RequestDataCallback<Boolean> callback);

    void loadThemes(RequestDataCallback<ClientThemesP> callback);

    boolean hasPermission();

    /**
     * bindAuth and authenticate share the shape (String, AuthCallback), so calling the wrong one
     * is not caught by the compiler.
     */
    void bindAuth(String authCode, AuthCallback callback);

    void showToast(String message);

    void unregisterDevice(String deviceId);

    void cancelRequest(String requestId);

    void saveBooleanSetting(String key, boolean value);

    ProtocolUrlStore getUrlStore();

    void openUrl(String url);

    boolean isFeatureEnabled(String featureKey);

    /**
     * Four strings in a fixed order: paymentType, paymentId, result, error. Swapping any two still
     * compiles.
     */
    void submitFeedback(String paymentType, String paymentId, String result, String error, RequestDataCallback<GeneralResultP> callback);

    void saveCredentials(String account, String password);

    /**
     * The deviceId String sits between the ThirdLogin bean and the AuthCallback.
     */
    void loginByThird(ThirdLogin thirdLogin, String deviceId, AuthCallback callback);

    void authenticate(String authCode, AuthCallback callback);

    void reloadConfig();

    void shareContent(ShareB shareB);
}
