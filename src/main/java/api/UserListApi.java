package api;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;

/**
 * The interface User list api.
 */
public interface UserListApi {

    /**
     * Loads user list.
     *
     * @param cb The callback method.
     * @see UserListP
     */
    void loadUserList(RequestDataCallback<UserListP> cb);
}
