/*
 * View contract for a gift panel: it shows the gift, the receiver and the count, toggles the batch
 * and send controls, updates the diamond amount and balance, and is told when a gift has been
 * sent.
 */
package app.view.contract;

import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.RechargeOrder;
import com.app.model.protocol.bean.UserItem;

public interface GiftView extends BaseView {
    void showGift(Gift gift);

    void showReceiver(UserItem item);

    void showGiftCount(int value);

    void setBatchEnabled(boolean visible);

    void setGiftSendEnabled(boolean enabled);

    void updateDiamondAmount(int amount);

    void showBalance(RechargeOrder.Balance balance);

    void onGiftSent(Gift gift);
}
