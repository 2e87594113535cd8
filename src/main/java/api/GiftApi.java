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
     * The list arrives through the callback, not as a return value. count and giftId are Strings,
     * so any numeric parsing is left to the implementation.
     */
    void getGiftList(String userId, String count, String deviceId,
                     String giftId, RequestDataCallback<GiftListP> callback);

    /**
     * amount is an int while count is a String. Both are passed separately, and neither is derived
     * from the other here.
     */
    void sendGift(String userId, String count, String token,
                  int amount, String giftCode, String extra, String giftType,
                  RequestDataCallback<Gift> callback);

    void getUserListPage(String userId, String size, UserListP params,
                         RequestDataCallback<UserListP> callback);

    void getSelectNumber(RequestDataCallback<SelectNumberP> callback);

    void getGiftListByType(String giftType, RequestDataCallback<GiftListP> callback);

    /**
     * The order is channel, from, to. Because from and to are both Strings, swapping sender and
     * receiver still compiles.
     */
    void sendGiftToUser(String channel, String from, String to,
                        String giftId, int amount,
                        String token, String roomId, RequestDataCallback<Gift> callback);

    /**
     * price is passed as a String and type as an int, so the caller formats the price before
     * calling.
     */
    void buyGift(String userId, String giftId, String price, String status,
                 int type, String receiverId, RequestDataCallback<Gift> callback);
}
