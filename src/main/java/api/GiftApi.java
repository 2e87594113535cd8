package api;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GiftListP;
import com.app.model.protocol.SelectNumberP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Gift;

/**
 * Gift相关API
 */
public interface GiftApi {

    /**
     * The list arrives through the callback, not as a return value. receiverId is a String, so
     * any numeric parsing is left to the implementation.
     */
    void getGiftList(String sceneType, String optionId, String roomId,
                     String receiverId, RequestDataCallback<GiftListP> callback);

    /**
     * count is an int while userIds is a String. Both are passed separately, and neither is
     * derived from the other here.
     */
    void sendGift(String sceneType, String userIds, String giftId,
                  int count, String optionId, String type, String roomId,
                  RequestDataCallback<Gift> callback);

    void getUserListPage(String userId, String size, UserListP params,
                         RequestDataCallback<UserListP> callback);

    void getSelectNumber(RequestDataCallback<SelectNumberP> callback);

    void getGiftListByType(String optionId, RequestDataCallback<GiftListP> callback);

    /**
     * The order is scopeType, optionId, receiverIds. Because they are all Strings, swapping them
     * still compiles.
     */
    void sendGiftToUser(String scopeType, String optionId, String receiverIds,
                        String giftId, int count,
                        String seatIndex, String roomId, RequestDataCallback<Gift> callback);

    /**
     * receiverId is passed as a String and count as an int, so the caller formats the id before
     * calling.
     */
    void buyGift(String sceneType, String number, String receiverId, String giftId,
                 int count, String optionId, RequestDataCallback<Gift> callback);
}
