/*
 * View contract for interactions: it shows reply, send and action states for an InterAction,
 * appends ChatMsgDM messages, and supports reset and clear.
 */
package app.view.contract;

import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.protocol.bean.InterAction;

public interface InteractionView extends BaseView {
    void showReply(InterAction action);

    void showSend(InterAction action);

    void addMessage(ChatMsgDM message);

    void showAction(InterAction action);

    void reset();

    void clear();
}
