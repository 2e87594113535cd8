package profile;

import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.User;

import app.view.contract.BaseView;

/**
 * 个人主页视图接口
 */
public interface ProfileView extends BaseView {
    /**
     * 上传头像成功
     */
    void onAvatarUploaded();

    /**
     * 加载用户信息成功
     */
    void onUserLoaded(User user);

    /**
     * 协议回调
     */
    void onProtocolResult(BaseProtocol baseProtocol);
}
