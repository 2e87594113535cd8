/*
 * Declares group chat requests: listing groups, adding members, quitting and dismissing, loading
 * group info, members, bans, love lists and messages, and sending a message. Results arrive
 * through typed RequestDataCallback instances, except for dismissGroup, which takes only the group
 * id and reports nothing back.
 */
package api;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GroupChatListP;
import com.app.model.protocol.GroupChatMessageListP;
import com.app.model.protocol.LoveListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Forbidden;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.User;

public interface GroupChatApi {

    /**
     * Fetch user list.
     *
     * @param callback the callback
     * @see UserListP
     */
    void loadGroupUsers(int paged, String members, UserListP page, RequestDataCallback<UserListP> callback);

    /**
     * quota and rate are both Strings, so swapping them compiles.
     */
    void loadGroupBanned(String quota, String rate, RequestDataCallback<Forbidden> callback);

    void loadGroupChat(String roomId, String chatContext, RequestDataCallback<Chat> callback);

    void quitGroup(String tempId, String gid, RequestDataCallback<BaseProtocol> callback);

    void loadGroupInfo(String roomId, String des, RequestDataCallback<GroupChat> callback);

    /**
     * userId is an int here, while the other methods in this interface identify users, rooms and
     * groups by String.
     */
    void loadLoveList(int userId, LoveListP page, RequestDataCallback<LoveListP> callback);

    void loadGroupForbidden(String content, String phone, RequestDataCallback<Forbidden> callback);

    /**
     * Fetch target user.
     *
     * @param callback the callback
     */
    void loadGroupMember(String actions, String targetId, RequestDataCallback<User> callback);

    /**
     * Sends a whole Chat bean and answers with a Chat.
     */
    void sendGroupChat(Chat chat, RequestDataCallback<Chat> callback);

    void dismissGroup(String groupId);

    void loadGroupList(GroupChatListP p, String counseltypeDes, RequestDataCallback<GroupChatListP> callback);

    /**
     * Fetch message.
     *
     * @param callback the callback
     * @see GroupChatMessageListP
     */
    void loadGroupMessages(String msgs, String cb, RequestDataCallback<GroupChatMessageListP> callback);

    /**
     * userIds travels as a single String, and UserListP is both the page argument and the
     * callback's result type, as in loadGroupUsers.
     */
    void addGroupMembers(String groupId, String userIds, UserListP page, RequestDataCallback<UserListP> callback);
}
