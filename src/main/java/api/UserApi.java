/*
 * Declares user-side requests for profiles, follows, dynamics and their comments, sign-in, medals,
 * guard lists, air drops, rings and plugin updates. Nearly every method returns void and hands its
 * result to a trailing RequestDataCallback typed to the response. Three break that pattern:
 * getAlbumList and getCurrentUserSettings return their value directly, and getCometUrl takes its
 * callback first. Many lookups take a params object such as UserListP or DynamicListP, of the same
 * type the callback receives, so one class serves as both request and result.
 */
package api;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.AirDropListP;
import com.app.model.protocol.AlbumListP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.FastWordListP;
import com.app.model.protocol.FishesP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.GiftListP;
import com.app.model.protocol.GuardListP;
import com.app.model.protocol.MedalsListP;
import com.app.model.protocol.PluginUpdateP;
import com.app.model.protocol.SignInListP;
import com.app.model.protocol.TopicSquareDetailP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.AirDrop;
import com.app.model.protocol.bean.AirDropActivities;
import com.app.model.protocol.bean.ApiResult;
import com.app.model.protocol.bean.CometUrl;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;
import com.app.model.protocol.bean.DynamicConfiguration;
import com.app.model.protocol.bean.FeedsListP;
import com.app.model.protocol.bean.GreetCheck;
import com.app.model.protocol.bean.GuardRemove;
import com.app.model.protocol.bean.Like;
import com.app.model.protocol.bean.Medals;
import com.app.model.protocol.bean.OnlineMatching;
import com.app.model.protocol.bean.RealPersonAuth;
import com.app.model.protocol.bean.Ring;
import com.app.model.protocol.bean.SignIn;
import com.app.model.protocol.bean.SmsToken;
import com.app.model.protocol.bean.ThirdLogin;
import com.app.model.protocol.bean.TopicSquareP;
import com.app.model.protocol.bean.UploadIdCard;
import com.app.model.protocol.bean.User;

import java.util.HashMap;
import java.util.Map;

/**
 * User相关API
 */
public interface UserApi {

    /**
     * Fields travel as a String-to-String map, so numbers must be formatted as text first.
     * updateUserBase instead takes a whole User plus a key.
     */
    void updateUser(Map<String, String> params, RequestDataCallback<User> callback);

    /**
     * The ints dynamicParams and momentId sit at either end. The five Strings between them,
     * privacyText through src, can be swapped without a compile error.
     */
    void createDynamic(int dynamicParams, String privacyText, String uid,
                       String nickname, String phone, String src,
                       int momentId, RequestDataCallback<Dynamic> callback);

    /**
     * likeDynamic and unlikeDynamic both take two Strings and deliver a Like, so only the method
     * name tells the two requests apart.
     */
    void likeDynamic(String id, String dynamicId,
                     RequestDataCallback<Like> callback);

    void unlikeDynamic(String relativeType, String momentId,
                       RequestDataCallback<Like> callback);

    void reportUser(String userId, RequestDataCallback<GeneralResultP> callback);

    void getSignIn(RequestDataCallback<SignIn> callback);

    /**
     * cancelFollow and follow share one signature, a userId String and a GeneralResultP callback,
     * so calling the wrong one still compiles.
     */
    void cancelFollow(String userId, RequestDataCallback<GeneralResultP> callback);

    void follow(String userId, RequestDataCallback<GeneralResultP> callback);

    void getDynamicListByUser(String userId, DynamicListP params,
                              RequestDataCallback<DynamicListP> callback);

    void getAirDropActivities(String pluginId, String accountId,
                              RequestDataCallback<AirDropActivities> callback);

    void getApiResult(String accountId, RequestDataCallback<ApiResult> callback);

    void getUserListByPage(int page, UserListP params,
                           RequestDataCallback<UserListP> callback);

    /**
     * page and perPage are both ints with page first. The result arrives as one Dynamic rather
     * than as a list type.
     */
    void getDynamicByPage(int page, int perPage,
                          RequestDataCallback<Dynamic> callback);

    void getOnlineMatching(RequestDataCallback<OnlineMatching> callback);

    void updateUserBase(User user, String key,
                        RequestDataCallback<User> callback);

    /**
     * Unlike the other callback methods here, the callback comes first and the int privacyText
     * second, so a lambda argument is written before the number.
     */
    void getCometUrl(RequestDataCallback<CometUrl> callback, int privacyText);

    void getGiftListByUser(String targetUserId, String callId,
                           RequestDataCallback<GiftListP> callback);

    void getUserFollowers(UserListP params, RequestDataCallback<UserListP> callback);

    void getBaseByName(String name, RequestDataCallback<BaseProtocol> callback);

    /**
     * getBaseById, getBaseByType and getBaseByIndex each take one int and deliver a BaseProtocol,
     * so their signatures differ only by name.
     */
    void getBaseById(int id, RequestDataCallback<BaseProtocol> callback);

    void getFriends(UserListP params, RequestDataCallback<UserListP> callback);

    void getGeneralResult(int id, RequestDataCallback<GeneralResultP> callback);

    void getDynamicDetail(String dynamicId,
                          RequestDataCallback<Dynamic> callback);

    void sendDynamicList(DynamicListP params, String phone,
                         RequestDataCallback<DynamicListP> callback);

    void getMedalsByUser(String userId, MedalsListP params,
                         RequestDataCallback<MedalsListP> callback);

    void getCurrentUser(RequestDataCallback<User> callback);

    void getBaseProtocol(int category, int alltotal,
                         RequestDataCallback<BaseProtocol> callback);

    /**
     * The AlbumListP is returned directly instead of through a callback, so the caller gets the
     * value from the call itself. getAlbumByUser is the callback form and takes a userId.
     */
    AlbumListP getAlbumList(String uid);

    void getUserByAccount(String account, String token,
                          String phone, RequestDataCallback<User> callback);

    void submitGoddessVideo(RequestDataCallback<BaseProtocol> callback);

    void getBaseStatus(String accountId, RequestDataCallback<BaseProtocol> callback);

    void getAirDrop(String method, RequestDataCallback<AirDrop> callback);

    void getUserOption(String typeName, RequestDataCallback<UserOptionP> callback);

    void getUserList(UserListP params, RequestDataCallback<UserListP> callback);

    void getMedalsList(String name, MedalsListP params,
                       RequestDataCallback<MedalsListP> callback);

    void getUserInfo(String type, RequestDataCallback<User> callback);

    /**
     * The two ints id and time sit on either side of the String baseUrl, and they can be swapped
     * with each other without a compile error.
     */
    void getGuardRemove(int id, String baseUrl, int time,
                        RequestDataCallback<GuardRemove> callback);

    void getUserOwn(RequestDataCallback<User> callback);

    void getDynamicListAll(DynamicListP params, String uid,
                           RequestDataCallback<DynamicListP> callback);

    void getGeneralResultNew(RequestDataCallback<GeneralResultP> callback);

    void shareResult(String source, RequestDataCallback<GeneralResultP> callback);

    void getGuardList(int momentId, GuardListP guardListP,
                      RequestDataCallback<GuardListP> callback);

    /**
     * topicIds, type and spaceAndTime are all Strings, so their order is kept only by the caller.
     */
    void getAirDropListByType(String topicIds, String type,
                              String spaceAndTime,
                              RequestDataCallback<AirDropListP> callback);

    void getTopicSquare(String id, RequestDataCallback<TopicSquareP> callback);

    void getFastWordList(FastWordListP params, String pushId,
                         RequestDataCallback<FastWordListP> callback);

    /**
     * account, email, nickname and phone are four Strings in a row, so their order is kept only by
     * the caller.
     */
    void getUserByToken(String account, String email,
                        String nickname, String phone,
                        RequestDataCallback<User> callback);

    void getBaseByType(int id, RequestDataCallback<BaseProtocol> callback);

    void getDynamicConfig(RequestDataCallback<DynamicConfiguration> callback);

    void getSignInList(RequestDataCallback<SignInListP> callback);

    void getFastWordById(FastWordListP params,
                         RequestDataCallback<FastWordListP> callback);

    void getDynamicByType(int id, RequestDataCallback<Dynamic> callback);

    void thirdLogin(ThirdLogin userForm,
                    RequestDataCallback<User> callback);

    void getBaseByKey(String channelId, RequestDataCallback<BaseProtocol> callback);

    void getUserByPhone(String phone, String token,
                        String newAccojourIds, RequestDataCallback<User> callback);

    void getPluginUpdate(String id, RequestDataCallback<BaseProtocol> callback);

    void getBaseByCode(String accountId, RequestDataCallback<BaseProtocol> callback);

    void getDynamicByUser(String userId, String limitSetting,
                          RequestDataCallback<Dynamic> callback);

    void getUploadIdCard(String pushId, String path,
                         String content, String extra,
                         RequestDataCallback<UploadIdCard> callback);

    void getDynamicComment(String dynamicId,
                           RequestDataCallback<DynamicComment> callback);

    /**
     * This is the only boolean parameter in this interface, and the result comes back as a User.
     */
    void setDisturb(boolean isDisturb,
                   RequestDataCallback<User> callback);

    void getAlbumByUser(String userId, RequestDataCallback<AlbumListP> callback);

    void getDynamicListPage(DynamicListP params,
                            RequestDataCallback<DynamicListP> callback);

    /**
     * Five Strings precede the callback, with commentId second and dynamicId third, so the two ids
     * are easy to transpose.
     */
    void getCommentDetail(String aitAnnotation, String commentId,
                          String dynamicId, String token,
                          String source, RequestDataCallback<DynamicComment> callback);

    /**
     * This takes the same single id as getPluginUpdate but delivers a PluginUpdateP rather than a
     * BaseProtocol.
     */
    void getPluginUpdateInfo(String plugin_id,
                             RequestDataCallback<PluginUpdateP> callback);

    void getUserAddress(String uid, RequestDataCallback<User> callback);

    /**
     * This takes no arguments and returns a User directly, while getCurrentUser and getUserOwn
     * deliver a User through a callback.
     */
    User getCurrentUserSettings();

    void getGreetCheck(String roomId, RequestDataCallback<GreetCheck> callback);

    void getGeneralResultByKey(String key, RequestDataCallback<GeneralResultP> callback);

    void getUploadIdCardDetail(RequestDataCallback<UploadIdCard> callback);

    void getRing(String createdAt, int pageCount,
                 RequestDataCallback<Ring> callback);

    void getGeneralResultByType(int targetCursorId,
                                RequestDataCallback<GeneralResultP> callback);

    void getBaseProtocolByName(String bucket, String limitSetting,
                               String country,
                               RequestDataCallback<BaseProtocol> callback);

    /**
     * The order is countryPhonePrefix, fieldName, then phoneNumber, all Strings, so the prefix and
     * number can be swapped without a compile error.
     */
    void getSmsToken(String countryPhonePrefix, String fieldName,
                     String phoneNumber,
                     RequestDataCallback<SmsToken> callback);

    void getTopicSquareDetail(int id, FeedsListP params,
                              RequestDataCallback<TopicSquareDetailP> callback);

    void getBaseProtocolByNumber(String token, String uid,
                                 int dayOfWeek,
                                 RequestDataCallback<BaseProtocol> callback);

    /**
     * deviceId and deviceId2 are separate String parameters in the first and third slots, and
     * subId is the only int.
     */
    void getDynamicByParams(String deviceId, String oid, String deviceId2,
                            String languageModel, String feedId, int subId,
                            RequestDataCallback<Dynamic> callback);

    void getGeneralResultByFlag(String installation,
                                String pluginCreate, String idx,
                                RequestDataCallback<GeneralResultP> callback);

    void getGuardListByName(String accountId, GuardListP params,
                            RequestDataCallback<GuardListP> callback);

    void getUserByTag(String cometType, String pluginId,
                      String appId, RequestDataCallback<User> callback);

    void getUserListByIds(UserListP params,
                          RequestDataCallback<UserListP> callback);

    void getGeneralResultDefault(RequestDataCallback<GeneralResultP> callback);

    void getBaseByMap(Map<String, String> params,
                      RequestDataCallback<BaseProtocol> callback);

    void getBaseByPair(String key, String idx,
                       RequestDataCallback<BaseProtocol> callback);

    /**
     * limitSetting is an int here but a String in getDynamicByUser and getBaseProtocolByName.
     */
    void getFishes(int limitSetting, String option,
                   RequestDataCallback<FishesP> callback);

    void getGeneralResultByName(String idx,
                                RequestDataCallback<GeneralResultP> callback);

    void getBaseByNumber(String id, RequestDataCallback<BaseProtocol> callback);

    /**
     * The int oid sits between two Strings, country and phone, which can be swapped with each
     * other without a compile error.
     */
    void getRingByType(String country, int oid, String phone,
                       RequestDataCallback<Ring> callback);

    void getMedals(String alias, String uid, RequestDataCallback<Medals> callback);

    /**
     * The parameter is declared as HashMap rather than Map, unlike getBaseByMap and
     * getGeneralResultByMap. A caller holding only a Map reference must copy it into a HashMap or
     * cast it first.
     */
    void getRingByMap(HashMap<String, String> params,
                      RequestDataCallback<Ring> callback);

    void getAbilities(int isChecked, String entityName,
                      RequestDataCallback<AbilitiesP> callback);

    void getGeneralResultByMap(Map<String, String> params,
                               RequestDataCallback<GeneralResultP> callback);

    /**
     * countryId, phoneNumber, type and metaId are four Strings that precede the callback in that
     * fixed order.
     */
    void getRealPersonAuth(String countryId, String phoneNumber,
                           String type, String metaId,
                           RequestDataCallback<RealPersonAuth> callback);

    void getUserByName(String richPhoneNumber, String nickname,
                       RequestDataCallback<User> callback);

    void getBaseByIndex(int index, RequestDataCallback<BaseProtocol> callback);

    /**
     * getUserList, getUserListByIds, getFriends, getUserFollowers and this method share the same
     * shape, a UserListP in and a UserListP out.
     */
    void getUserListByFilterAll(UserListP params,
                                RequestDataCallback<UserListP> callback);
}
