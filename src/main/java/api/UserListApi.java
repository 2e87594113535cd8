/*
 * Declares user and dynamic list requests, each answered through a RequestDataCallback typed to
 * UserListP, DynamicListP or User. Several filtered loaders take a UserListP of parameters and
 * answer with a UserListP, so the same type carries both query and result.
 */
package api;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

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

    // UserList相关API（第二组）
    void getUserList(RequestDataCallback<UserListP> callback);

    void getDynamicList(RequestDataCallback<DynamicListP> callback);

    void getUserListByKeyword(UserListP params,
                              RequestDataCallback<UserListP> callback);

    void getUserListByFilter(UserListP params,
                             RequestDataCallback<UserListP> callback);

    /**
     * userId comes before the DynamicListP params, which is also the result type.
     */
    void getDynamicListById(String userId, DynamicListP params,
                            RequestDataCallback<DynamicListP> callback);

    void getUserListWithTag(UserListP params,
                            RequestDataCallback<UserListP> callback);

    /**
     * Keyed by nickname rather than an id, and answers with a single User.
     */
    void getUserDetail(String nickname, RequestDataCallback<User> callback);

    void getUserListByLocation(UserListP params,
                               RequestDataCallback<UserListP> callback);

    /**
     * userId comes before the UserListP params.
     */
    void getUserListByRoom(String userId, UserListP params,
                           RequestDataCallback<UserListP> callback);

    void getRecommendUserList(RequestDataCallback<UserListP> callback);
}
