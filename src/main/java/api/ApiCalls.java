/*
 * Gathers static entry points, one per client action, each taking an ApiClient first and then at
 * most the request data that action needs, such as a Family, a form, an id string or a page
 * number. No method returns a value or keeps state between calls, so they can be called in any
 * order with no setup step. The arguments are never read, so a null client, a null bean or an
 * out-of-range number such as a negative page is accepted without an exception.
 */
package api;

import com.app.model.form.Form;
import com.app.model.form.UserForm;
import com.app.model.form.VideoForm;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.FamilyVoiceRoomP;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.RealPersonAuth;
import com.app.model.protocol.bean.ShareParam;
import com.app.model.protocol.bean.ThrowBallDialogInfo;
import com.app.model.protocol.bean.TopicSquare;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.VoiceRoomBaseP;

/**
 * 空实现的静态方法集合，所有方法均不执行任何操作
 */
public final class ApiCalls {

    /**
     * family_id is taken as a String and is not passed on. loadFamilyDetailById, by contrast,
     * takes no id, and loadFamilyInvite has this exact parameter list.
     */
    public static void loadFamilyDetail(ApiClient client, String family_id) {
    }

    /**
     * This takes a FamilyVoiceRoomP, whereas joinLantaRen takes a VoiceRoomBaseP. Because the
     * names differ, the call site picks the method by name and never by the runtime type of the
     * room object.
     */
    public static void joinFamilyLantaRen(ApiClient client, FamilyVoiceRoomP p) {
    }

    public static void acceptFamilyInvite(ApiClient client, Family family) {
    }

    /**
     * sendGroupChatMessage and replyGroupChat have the same parameter list, and so do
     * sendInteraction and replyInteraction, so only the method name tells each pair apart.
     */
    public static void sendGroupChatMessage(ApiClient client, GroupChat chat) {
    }

    public static void refreshSignInStatus(ApiClient client) {
    }

    public static void loadSignIn(ApiClient client) {
    }

    public static void loadGeneralResult(ApiClient client) {
    }

    public static void loadDynamicList(ApiClient client) {
    }

    public static void loadAirDropActivities(ApiClient client) {
    }

    /**
     * Form-based actions are split by declared type: this one takes a Form, six others take a
     * UserForm, and uploadVideo takes a VideoForm.
     */
    public static void submitForm(ApiClient client, Form target_form) {
    }

    public static void loadUserListPage(ApiClient client) {
    }

    public static void removeFamilyMember(ApiClient client, Family target_family) {
    }

    public static void loadOnlineMatching(ApiClient client) {
    }

    public static void updateUserProfile(ApiClient client) {
    }

    public static void submitUserForm(ApiClient client, UserForm target_form) {
    }

    public static void loadGiftList(ApiClient client) {
    }

    public static void loadUserFollowers(ApiClient client) {
    }

    public static void loadFamilyList(ApiClient client, Family target_family) {
    }

    public static void loadFriends(ApiClient client) {
    }

    public static void loadTopicList(ApiClient client, String selected_topic_id) {
    }

    public static void loadDynamicDetail(ApiClient client) {
    }

    public static void sendInteraction(ApiClient client, InterAction iobj) {
    }

    public static void loadMedalsList(ApiClient client) {
    }

    public static void loadCurrentUser(ApiClient client) {
    }

    public static void loadSelectNumber(ApiClient client) {
    }

    public static void loadAlbumList(ApiClient client, String target_user_id) {
    }

    public static void loadUserByAccount(ApiClient client, String account) {
    }

    public static void publishTopicSquare(ApiClient client, TopicSquare target_topic_square) {
    }

    public static void loadBaseStatus(ApiClient client) {
    }

    public static void loadAirDrop(ApiClient client) {
    }

    public static void uploadVideo(ApiClient client, VideoForm target_form) {
    }

    public static void loadUserList(ApiClient client) {
    }

    /**
     * page is a plain int with no bound checked, so 0, 1 and -1 are handled alike. loadDynamicPage
     * and loadFamilyAlbum follow the same rule.
     */
    public static void loadMedalsPage(ApiClient client, int page) {
    }

    public static void loadUserDetail(ApiClient client) {
    }

    public static void loadGuardRemove(ApiClient client) {
    }

    public static void loadUserInfo(ApiClient client) {
    }

    public static void replyGroupChat(ApiClient client, GroupChat gobj) {
    }

    public static void loadGeneralStatus(ApiClient client) {
    }

    public static void shareContent(ApiClient client, ShareParam shareParam) {
    }

    public static void loadGuardList(ApiClient client) {
    }

    public static void loadAirDropList(ApiClient client, String air_drop_type) {
    }

    public static void loadFastWordList(ApiClient client) {
    }

    public static void loadUserByToken(ApiClient client) {
    }

    /**
     * ListApi carries its package prefix listing because it is not among this file's imports.
     * Without the prefix the name would have to resolve inside package api.
     */
    public static void loadListPage(ApiClient client, listing.ListApi api) {
    }

    /**
     * The int type comes first and the String moment_id second, so a caller holding both values
     * must keep that order.
     */
    public static void loadDynamicConfiguration(ApiClient client, int type, String moment_id) {
    }

    public static void loadSignInList(ApiClient client, UserForm userForm) {
    }

    public static void submitRealPersonAuth(ApiClient client, RealPersonAuth realPersonAuth) {
    }

    public static void saveUserForm(ApiClient client, UserForm form) {
    }

    public static void loadFastWordSettings(ApiClient client) {
    }

    public static void loadBaseInfo(ApiClient client) {
    }

    public static void joinLantaRen(ApiClient client, VoiceRoomBaseP roomP) {
    }

    public static void loadPluginUpdate(ApiClient client, String plugin_id) {
    }

    public static void updateUser(ApiClient client, User user) {
    }

    public static void loadUploadIdCard(ApiClient client) {
    }

    public static void loadDynamicComment(ApiClient client) {
    }

    public static void loadMatchByToken(ApiClient client, String account_id) {
    }

    public static void loadFamilyAlbum(ApiClient client, Family family, int page) {
    }

    public static void loadGroupChatMessages(ApiClient client, String group_id) {
    }

    public static void loadCommentDetail(ApiClient client) {
    }

    public static void checkPluginUpdate(ApiClient client, String plugin_id) {
    }

    public static void saveUserAddress(ApiClient client, UserForm address) {
    }

    public static void loadUserSettings(ApiClient client) {
    }

    public static void enterLiveRoom(ApiClient client, LiveRoomP liveRoomP) {
    }

    public static void loadGeneralResultDetail(ApiClient client) {
    }

    public static void loadUploadCard(ApiClient client) {
    }

    public static void loadRing(ApiClient client) {
    }

    public static void loadBaseResult(ApiClient client) {
    }

    public static void loadAirDropBase(ApiClient client) {
    }

    /**
     * optionP and user_settings are passed side by side. The String is a separate argument and is
     * not derived from the UserOptionP here.
     */
    public static void saveUserOption(ApiClient client, UserOptionP optionP, String user_settings) {
    }

    public static void shareTopic(ApiClient client, ShareParam param) {
    }

    public static void updateUserForm(ApiClient client, UserForm target_form) {
    }

    public static void loadAgoraDialog(ApiClient client, String channel_name) {
    }

    /**
     * type is a bare int and this class defines no constants for it, so any int value compiles.
     * loadRealPersonStatus and loadRingByType take the same kind of bare int.
     */
    public static void loadGreetStatus(ApiClient client, int type) {
    }

    public static void loadGuardListDetail(ApiClient client) {
    }

    /**
     * dissolveFamily, leaveFamily and removeFamilyMember each take a single Family, so the method
     * name alone selects the action.
     */
    public static void dissolveFamily(ApiClient client, Family target_family) {
    }

    public static void replyInteraction(ApiClient client, InterAction iobj) {
    }

    public static void loadReportHeart(ApiClient client, String reportId) {
    }

    public static void loadDynamicPage(ApiClient client, int page) {
    }

    public static void saveUserSettings(ApiClient client, UserForm setting) {
    }

    public static void leaveFamily(ApiClient client, Family target_family) {
    }

    public static void loadFamilyByCode(ApiClient client, String code) {
    }

    public static void loadThirdLogin(ApiClient client) {
    }

    public static void loadRingByType(ApiClient client, int id) {
    }

    public static void showThrowBallDialog(ApiClient client, ThrowBallDialogInfo info) {
    }

    public static void loadFamilyDetailById(ApiClient client) {
    }

    public static void loadAbilities(ApiClient client) {
    }

    public static void loadRealPersonStatus(ApiClient client, int type) {
    }

    public static void loadFamilyInvite(ApiClient client, String family_id) {
    }

    /**
     * baseType is an int and recharge_type a String, so the compiler rejects a swapped order here,
     * unlike methods that take two Strings.
     */
    public static void loadBaseProtocolByType(ApiClient client, int baseType, String recharge_type) {
    }

    /**
     * loadUserProfile and updateUser both take a User after the client, and neither one changes
     * the User it is given.
     */
    public static void loadUserProfile(ApiClient client, User user) {
    }
}
