/*
 * Presenter for the profile page that connects a ProfileView to the user API and the file
 * uploader. Changing the avatar takes two steps: uploadAvatarFile uploads the local file, and a
 * non-empty result URL is passed to saveAvatarUrl, which stores it on the user through updateUser.
 * The progress shown at upload start is closed either by the upload failure branch or by the
 * updateUser reply. loadUserInfo and submitGoddessVideo each make one request and report only
 * successful replies to the view. Every reply is first passed to the inherited checkResponse, and
 * the view is touched only when that returns true.
 */
package profile;

import android.text.TextUtils;

import c.m.p2pvideo.R;

import upload.UploadTask;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;

import api.ApiFactory;
import api.UserApi;

import presenter.BasePresenter;

import auth.AuthCallback;

import java.util.Hashtable;

import app.view.contract.BaseView;

/**
 * 个人主页逻辑
 */
public class ProfilePresenter extends BasePresenter {
    public ProfileView view;
    public UserApi userService;

    public ProfilePresenter(ProfileView view) {
        this.view = view;
        this.userService = ApiFactory.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * 上传头像
     */
    public void uploadAvatarFile(String avatarPath) {
        // This progress dialog is closed in saveAvatarUrl's callback, or here when the upload fails.
        view.showProgress(R.string.loading,false,true);
        ApiFactory.getUploader().upload(avatarPath, "user", new AuthCallback() {
            @Override
            public void onResult(String resultUrl, UploadTask uploadTask) {
                // A null or empty URL is treated as a failed upload. The progress is closed here
                // because saveAvatarUrl is never reached.
                if (!TextUtils.isEmpty(resultUrl)) {
                    saveAvatarUrl(resultUrl);
                } else {
                    MLog.i("applog", "阿里云上传失败");
                    view.requestDataFinish();
                    view.showToast(R.string.avatar_upload_failed);
                }
            }
        },null);
    }

    /**
     * 设置头像
     */
    public void saveAvatarUrl(String avatarUrl) {
        // Hashtable rejects null values, so avatarUrl must be non-null. The upload path meets this
        // because it only calls here with a non-empty URL.
        Hashtable<String, String> params = new Hashtable<>();
        params.put("avatar_oss_url", avatarUrl);
        userService.updateUser(params, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                // The progress is closed before the reply is checked, so it closes on success, on
                // an error reply and on a rejected response alike.
                view.requestDataFinish();
                if (checkResponse(user, false)) {
                    if (user.isSuccess()) {
                        view.onAvatarUploaded();
                    } else {
                        view.showToast(user.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * 将接口拉取的用户信息回调给 View
     */
    public void loadUserInfo() {
        userService.getCurrentUser(new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                // Error replies are not shown to the user here. The view hears only about a
                // successful load.
                if (checkResponse(user, true)) {
                    if (user.isSuccess()) {
                        view.onUserLoaded(user);
                    }
                }
            }
        });
    }

    /**
     * 提交高冷女神审核
     */
    public void submitGoddessVideo() {
        userService.submitGoddessVideo(new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol base) {
                if (checkResponse(base, true)) {
                    if (base.isSuccess()) {
                        // The inherited user is updated locally to status 0 with the text for
                        // "under review" before the view is notified. This lets the view read the
                        // new state without reloading the user.
                        getUser().setVideo_goddess_status(0);
                        getUser().setVideo_goddess_status_text("审核中");
                        view.onProtocolResult(base);
                    } else {
                        view.showToast(base.getError_reason());
                    }
                }
            }
        });
    }

}
