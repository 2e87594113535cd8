/*
 * Declares family requests covering lookup, search, membership, roles, rooms and chat. Every
 * method returns void and passes its result to a trailing RequestDataCallback typed by response:
 * Family for single-family reads, FamilyListP for searches, UserListP for bulk member changes, and
 * BaseProtocol for actions such as quitFamily or kickFamilyMember. Family ids are int in some
 * methods and String in others, so callers convert per method.
 */
package api;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.FamilyListP;
import com.app.model.protocol.GroupChatMessageListP;
import com.app.model.protocol.LoveListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.User;

/**
 * Family相关API
 */
public interface FamilyApi {

    void getFamilyInfo(String familyName, String phone,
                       RequestDataCallback<Family> callback);

    /**
     * familyCode is an int here but a String in getFamilyByCode, so a code read as text must be
     * parsed before this call.
     */
    void acceptFamilyJoin(int familyId, int familyCode,
                          RequestDataCallback<BaseProtocol> callback);

    void searchFamily(FamilyListP params, RequestDataCallback<FamilyListP> callback);

    /**
     * The family id is an int in this method and in applyFamily and inviteFamilyMember. It is a
     * String in quitFamily, getFamilyChat and the room methods.
     */
    void updateFamily(int familyId, Family family, RequestDataCallback<Family> callback);

    void getFamilyMember(String hasFamily, String joinPushId,
                         RequestDataCallback<User> callback);

    void searchFamilyList(FamilyListP params, RequestDataCallback<FamilyListP> callback);

    /**
     * The token String is passed separately from the UserListP, and that same list type is both
     * the argument and the callback result.
     */
    void removeFamilyUsers(String token, UserListP params, RequestDataCallback<UserListP> callback);

    void getFamilyChat(String familyId, String memberName,
                       RequestDataCallback<Chat> callback);

    void quitFamily(String familyId, RequestDataCallback<BaseProtocol> callback);

    void getFamilyList(RequestDataCallback<FamilyListP> callback);

    void inviteFamilyMember(int familyId, int targetUserId,
                            RequestDataCallback<BaseProtocol> callback);

    /**
     * familyId is an int while userId is a String, and a UserListP is passed as well, so three
     * representations meet in one call.
     */
    void inviteUsersToFamily(int familyId, String userId,
                             UserListP params, RequestDataCallback<UserListP> callback);

    void applyFamily(int familyId, int targetUserId,
                     RequestDataCallback<BaseProtocol> callback);

    /**
     * createFamilyRoom and closeFamilyRoom have identical signatures, a String family id then an
     * int, so only the name decides which action runs.
     */
    void createFamilyRoom(String familyId, int entityName,
                          RequestDataCallback<BaseProtocol> callback);

    void closeFamilyRoom(String familyId, int entityName,
                         RequestDataCallback<BaseProtocol> callback);

    void getMyFamily(RequestDataCallback<Family> callback);

    void leaveFamilyRoom(String familyId, RequestDataCallback<BaseProtocol> callback);

    void setFamilyAdmin(String familyId, int targetUserId,
                        RequestDataCallback<BaseProtocol> callback);

    void searchFamilyByName(String familyLimit, String familyLimitSetting,
                            FamilyListP params, RequestDataCallback<FamilyListP> callback);

    /**
     * from comes before familyId here, whereas applyFamily and inviteFamilyMember put the family
     * id first. Both are ints, so a swap compiles silently.
     */
    void agreeFamilyRequest(int from, int familyId,
                            RequestDataCallback<BaseProtocol> callback);

    void disbandFamily(String familyId, String appId,
                       RequestDataCallback<BaseProtocol> callback);

    void transferFamilyOwner(String familyId, RequestDataCallback<BaseProtocol> callback);

    void createFamily(String clusterId, String clusterType,
                      String osVersion, RequestDataCallback<Family> callback);

    /**
     * type, metadata and target are three ints in a row, so the compiler cannot catch them being
     * passed in the wrong order.
     */
    void setFamilyRole(int type, int metadata,
                       int target, RequestDataCallback<BaseProtocol> callback);

    void getFamilyById(String key, RequestDataCallback<Family> callback);

    void getFamilyChatMessages(String familyId, String fromPushId,
                               RequestDataCallback<GroupChatMessageListP> callback);

    void getFamilyByCode(String familyCode, String joinPushId,
                         RequestDataCallback<Family> callback);

    /**
     * A String familyId is followed by an int groupId and then two more Strings, source and
     * noticePushId, whose order only the caller keeps.
     */
    void updateFamilyNotice(String familyId, int groupId, String source,
                            String noticePushId, RequestDataCallback<Family> callback);

    void joinFamilyChat(String familyId, String familyName,
                        RequestDataCallback<BaseProtocol> callback);

    void getLoveList(int optimizelyToken, LoveListP baseP,
                     RequestDataCallback<LoveListP> callback);

    void getFamilyRank(int pageId, int targetFamilyId,
                       RequestDataCallback<BaseProtocol> callback);

    void kickFamilyMember(String userId, RequestDataCallback<BaseProtocol> callback);

    void setFamilyLevel(int purchaseId, Family family,
                        RequestDataCallback<Family> callback);

    void getFamilyDetail(String mergedPayload, String noticePushId,
                         RequestDataCallback<Family> callback);

    void sendFamilyChat(Chat chat, RequestDataCallback<Chat> callback);

    /**
     * Five String parameters precede the callback, so the order declared here is the only guard
     * against swapping them.
     */
    void createFamilyWithOptions(String prepopulatedVersion, String resuming,
                                 String familyLimit, String familyLimitSetting,
                                 String familyCode, RequestDataCallback<Family> callback);

    void getFamilyByName(String clientId, RequestDataCallback<Family> callback);

    void getFamilyMemberList(String key, String uniqId,
                             RequestDataCallback<Family> callback);

    /**
     * A Family is passed in and a Family comes back through the callback, alongside separate
     * userId and familyId Strings.
     */
    void loadFamilyMembers(String userId, String familyId,
                           Family family, RequestDataCallback<Family> callback);
}
