/*
 * Declares the one-to-one chat requests: sending text and images, loading, creating and saving
 * chats, menus, quick replies, emoticons and topics, plus report, block, mute and delete. Every
 * method returns void and passes its result to a RequestDataCallback typed to the protocol class
 * it expects, so callers learn the outcome only asynchronously.
 */
package api;

import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.EmoticonListP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.MenuListP;
import com.app.model.protocol.QuickReplyListP;
import com.app.model.protocol.TopicListP;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.InputReport;

public interface ChatApi {

    void sendChatText(String targetId, String content, RequestDataCallback<BaseProtocol> callback);

    void deleteChat(String chatId, RequestDataCallback<GeneralResultP> callback);

    /**
     * targetId, imageUrl, uploadKey and tempId are four Strings in that order, so a swapped pair
     * still compiles.
     */
    void sendChatImage(String targetId, String imageUrl, String uploadKey, String tempId, RequestDataCallback<BaseProtocol> callback);

    void loadChatMenus(RequestDataCallback<MenuListP> callback);

    void loadChat(String chatId, RequestDataCallback<Chat> callback);

    /**
     * Takes the local ChatMsgDM record and answers with a Chat rather than a protocol wrapper.
     */
    void saveChatMessage(ChatMsgDM msg, RequestDataCallback<Chat> callback);

    void reportChat(String chatId, String reason, RequestDataCallback<BaseProtocol> callback);

    void blockChat(String chatId, RequestDataCallback<BaseProtocol> callback);

    void createChat(String chatId, String targetId, RequestDataCallback<Chat> callback);

    void loadDefaultQuickReplies(RequestDataCallback<QuickReplyListP> callback);

    void loadUserQuickReplies(String quickId, RequestDataCallback<QuickReplyListP> callback);

    void loadChatEmoticons(String quickId, String roomType, RequestDataCallback<EmoticonListP> callback);

    void loadQuickReplies(String targetId, RequestDataCallback<QuickReplyListP> callback);

    /**
     * quickReplyId is an int here, while loadUserQuickReplies takes its quickId as a String.
     */
    void reportInput(int quickReplyId, String roomId, String roomType, RequestDataCallback<InputReport> callback);

    void setChatMute(String chatId, boolean isMute, RequestDataCallback<GeneralResultP> callback);

    void loadTopics(String quickId, String roomType, int count, RequestDataCallback<TopicListP> callback);
}
