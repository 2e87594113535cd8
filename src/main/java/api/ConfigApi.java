/*
 * Declares requests for server-side configuration and content: client and service config, payment
 * and recharge options, the user agreement and privacy policy, banners, menus, invite and share
 * data, permission prompts, television lists and red packets. Each loader delivers its result
 * through a RequestDataCallback typed to the expected protocol or bean. getConfigString is the
 * only method that returns a value directly, saveConfig takes no callback, and updateProfile
 * reports through an AuthCallback together with a CustomerProgress.
 */
package api;

import com.app.model.CustomerProgress;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AppMenusP;
import com.app.model.protocol.BannerListP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.InviteShareP;
import com.app.model.protocol.LoveStoryListP;
import com.app.model.protocol.PaymentsP;
import com.app.model.protocol.TelevisionsListP;
import com.app.model.protocol.bean.ProductChannels;
import com.app.model.protocol.bean.PurviewGuide;
import com.app.model.protocol.bean.PurviewNotify;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.UserAgreement;

import auth.AuthCallback;

public interface ConfigApi {

    String getConfigString(String key, String defaultValue);

    /**
     * overwrite comes first, then category, key and value as three Strings; swapping any two of
     * them still compiles.
     */
    void saveConfig(boolean overwrite, String category, String key, String value);

    void loadServiceConfig(String lang, String version, String flags, RequestDataCallback<BaseProtocol> callback);

    void loadClientConfig(RequestDataCallback<ClientConfigP> callback);

    void loadPaymentOptions(String tag, RequestDataCallback<PaymentsP> callback);

    void loadRechargeOptions(String key, String customer, String channel, RequestDataCallback<PaymentsP> callback);

    /**
     * Loads products.
     *
     * @param callback the callback
     * @see ProductChannels
     */
    void loadProductChannels(RequestDataCallback<ProductChannels> callback);

    void loadUserAgreement(RequestDataCallback<UserAgreement> callback);

    void loadLoveStories(String paged, RequestDataCallback<LoveStoryListP> callback);

    void loadBanners(RequestDataCallback<BannerListP> callback);

    /**
     * baseUrl, apiKey and channel are three Strings in that order, so their order is not checked
     * by the compiler.
     */
    void loadInviteShare(String baseUrl, String apiKey, String channel, RequestDataCallback<InviteShareP> callback);

    void loadInviteConfig(String price, String quota, String flags, RequestDataCallback<BaseProtocol> callback);

    /**
     * quota, count, price and agreementUrl are all Strings in that order; the price and count
     * values are passed as text, not numbers.
     */
    void submitConfig(String quota, String count, String price, String agreementUrl, RequestDataCallback<GeneralResultP> callback);

    /**
     * loadRedPacketList and loadRedPacket share the signature (String status,
     * RequestDataCallback<RedPacket>), so picking the wrong one compiles.
     */
    void loadRedPacketList(String status, RequestDataCallback<RedPacket> callback);

    void loadRedPacketInfo(String quickreplyId, RequestDataCallback<RedPacket> callback);

    void loadRedPacket(String status, RequestDataCallback<RedPacket> callback);

    void loadAppMenus(String menuKey, RequestDataCallback<AppMenusP> callback);

    /**
     * purviewType and userRole are both ints, so passing them in the wrong order compiles.
     */
    void loadPurviewNotify(int purviewType, int userRole, RequestDataCallback<PurviewNotify> callback);

    void loadPurviewGuide(RequestDataCallback<PurviewGuide> callback);

    void loadRedPacketByCode(String flag, String code, RequestDataCallback<RedPacket> callback);

    void bindAuthProfile(String vendor, String token, RequestDataCallback<GeneralResultP> callback);

    void loadRedPacketStatus(String code, RequestDataCallback<BaseProtocol> callback);

    void claimRedPacket(String code, RequestDataCallback<RedPacket> callback);

    void loadShareInfo(String programId, String partyId, RequestDataCallback<InviteShareP> callback);

    void loadPrivacyPolicy(RequestDataCallback<UserAgreement> callback);

    /**
     * quickreplyId, count, price, tempId, fetch and confMsg are six Strings, followed by rtnType
     * as an int; any two of the Strings can trade places without a compile error.
     */
    void sendRedPacket(String quickreplyId, String count, String price, String tempId, String fetch, String confMsg, int rtnType, RequestDataCallback<RedPacket> callback);

    void loadConfigItem(String goddessId, RequestDataCallback<BaseProtocol> callback);

    void loadTelevisions(String televisionId, RequestDataCallback<TelevisionsListP> callback);

    void loadAnnouncement(String chatContext, RequestDataCallback<BaseProtocol> callback);

    /**
     * The only method here that reports through an AuthCallback, with progress passed alongside
     * it.
     */
    void updateProfile(String nickname, String photo, AuthCallback authcallback, CustomerProgress progress);

    void loadBannersByType(String goddessId, RequestDataCallback<BannerListP> callback);

    void loadConfigList(String page, RequestDataCallback<BaseProtocol> callback);
}
