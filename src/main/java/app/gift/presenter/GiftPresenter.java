/*
 * Presenter for the gift panel: it loads gift pages and the sender's recharge data for the current
 * scene, fills the working gift list from one chosen page, keeps seat and selected-seat state, and
 * sends gifts through GiftApi, reporting back to GiftView. A typical flow is setSceneType and
 * setOptionId, then loadGifts, which fills giftPages through giftListCallback; the caller then
 * picks a page with setGiftPage and reads items with getGiftAt. The constructor subscribes to
 * "order" events on EventBus, and onDestroy unsubscribes, clears the lists and drops the view.
 * After that, pending callbacks still run but skip every view call.
 */
package app.gift.presenter;

import event.EventBus;
import event.EventSubscriber;

import presenter.BasePresenter;

import android.text.TextUtils;

import api.ApiFactory;
import api.GiftApi;

import app.view.contract.BaseView;
import app.view.contract.GiftView;

import com.app.base.R;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GiftListP;
import com.app.model.protocol.SelectNumberP;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GiftP;
import com.app.model.protocol.bean.Recharge;
import com.app.model.protocol.bean.RechargeOrder;
import com.app.model.protocol.bean.SeatUser;
import com.app.model.protocol.bean.SelectNumber;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 送礼物
 *
 */
public class GiftPresenter extends BasePresenter implements EventSubscriber {

    /**
     * roomId set here is sent by sendSeatGift and sendGiftToRoom; loadGifts ignores it and uses
     * its own argument.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String roomId;

    public GiftView view;

    //gift 赠送
    public GiftApi giftModel;

    /**
     * 当前礼物分页里的礼物列表
     */
    public List<Gift> gifts;
    /**
     * 礼物数量
     */
    public List<SelectNumber> selectNumbers;
    /**
     * 所有礼物分页
     */
    public List<GiftP> giftPages;
    /**
     * 所有座位
     */
    public Map<Integer, SeatUser> seats;

    /**
     * Keyed by seat number, so selecting the same seat twice keeps a single entry.
     */
    public Map<Integer, SeatUser> selectedSeats = new HashMap<>();

    public GiftListP giftList;

    /**
     * 当前完整礼物页
     */
    public GiftP currentGiftPage;


    /**
     * 送礼接口传入的 optionId
     */
    public String optionId = "";

    /**
     * Defaults to "normal"; "familychat" changes the load request in loadGifts, and sendGiftToRoom
     * maps this value to the request's scope type.
     */
    public String sceneType = "normal";

    /**
     * 接收者的ID
     */

    public int receiverId;

    /**
     * 接收礼物的用户，没有可能为null
     */
    public User receiverUser;

    //送礼者的钻石/礼物钻石信息
    public Recharge recharge;


    /**
     * Shared by both load paths in loadGifts; requestDataFinish runs before validation so the view
     * leaves its loading state even when the response is rejected.
     */
    public RequestDataCallback<GiftListP> giftListCallback = new RequestDataCallback<GiftListP>(false, false, this) {
        @Override
        public void dataCallback(GiftListP responseData) {
            if (view != null) {
                view.requestDataFinish();
            }
            if (!checkCallbackData(responseData, false)) {
                return;
            }
            if (responseData.getError() == 0) {
                recharge = responseData.getRecharge();
                giftList = responseData;
                // Pages are replaced only when the response carries at least one rank page; a null
                // or empty list keeps the previous pages.
                if (responseData.getRanks() != null && responseData.getRanks().size() > 0) {
                    giftPages.clear();
                    giftPages.addAll(responseData.getRanks());
                }

                if (view != null) {
                    view.updateDiamondAmount(responseData.getDiamond_amount());
                }
            } else {
                if (view != null) {
                    view.showToast(responseData.getError_reason());
                }
            }
        }
    };

    /**
     * Every collection is created here, so the list getters return a non-null list; the EventBus
     * registration uses GiftPresenter.class as its key, the same key onDestroy unregisters.
     */
    public GiftPresenter(GiftView view) {
        this.view = view;
        giftModel = ApiFactory.getGiftApi();
        gifts = new ArrayList<Gift>();
        selectNumbers = new ArrayList<SelectNumber>();
        giftPages = new ArrayList<GiftP>();
        seats = new HashMap<Integer, SeatUser>();
        EventBus.getInstance().register(GiftPresenter.class, "order", false, this);
    }

    /**
     * 加载礼物
     */
    public void loadGifts(String roomId) {
        // The familychat request sends only optionId; roomId and receiverId are not part of it.
        if (TextUtils.equals("familychat", sceneType)) {
            giftModel.getGiftListByType(optionId, giftListCallback);
        } else {
            MLog.i("alpha", " optionId gifts " + optionId);
            giftModel.getGiftList(sceneType, optionId, roomId, String.valueOf(receiverId), giftListCallback);
        }
    }

    /**
     * A null page is ignored and the previous page stays current; otherwise gifts is cleared and
     * refilled in place, so any reference obtained from getGifts sees the new contents.
     */
    public void setGiftPage(GiftP p) {
        if (p == null) {
            return;
        }
        this.currentGiftPage = p;
        gifts.clear();
        // Normal and noble pages supply getGifts, bag pages supply getProps; a page that is none
        // of these leaves gifts empty.
        if (p.isNormal()) {
            if (p.getGifts() != null) {
                gifts.addAll(p.getGifts());
            }
        } else if (p.isNoble()) {
            if (p.getGifts() != null) {
                gifts.addAll(p.getGifts());
            }
        } else if (p.isBag()) {
            if (p.getProps() != null) {
                gifts.addAll(p.getProps());
            }
        }
    }

    /**
     * 设置接收礼物的用户
     */
    public void setReceiver(User user) {
        // user must not be null, since getId is called on it straight away and would throw
        // NullPointerException.
        this.receiverUser = user;
        this.receiverId = receiverUser.getId();
    }

    public void showToastResId(int resId) {
        if (view != null) {
            view.showToast(resId);
        }
    }

    public void showToastMessage(String message) {
        if (view != null) {
            view.showToast(message);
        }
    }

    public List<Gift> getGifts() {
        return gifts;
    }



    public List<SelectNumber> getSelectNumberList() {
        return selectNumbers;
    }

    /**
     * 设置赠送的id
     */
    public void setOptionId(String optionId) {
        MLog.i("alpha", " optionId setOptionId " + optionId);
        this.optionId = optionId;
    }

    @Override
    public void onAction(int key) {

    }

    @Override
    public void onEvent(String key, List args) {
        // args.get(0) is cast to RechargeOrder, so an "order" event must carry that type first;
        // balances with an account type other than 1 are not shown.
        if (TextUtils.equals(key, "order")) {
            RechargeOrder order = (RechargeOrder) args.get(0);
            if (view != null && order.getBalance() != null && order.getBalance().getAccount_type() == 1) {
                view.showBalance(order.getBalance());
            }
        }
    }

    /**
     * Clearing currentGiftPage.getGifts empties the list held by the page object itself, not only
     * the copy in gifts; nulling view makes later callbacks skip all UI work.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(GiftPresenter.class);
        if (gifts != null) {
            gifts.clear();
        }
        if (currentGiftPage != null && currentGiftPage.getGifts() != null) {
            currentGiftPage.getGifts().clear();
        }
        if (giftPages != null) {
            giftPages.clear();
        }
        view = null;
        MLog.d("charlie", "GiftPresenter 销毁");
    }

    /**
     * Out-of-range positions return null, e.g. position 5 with five gifts loaded.
     */
    public Gift getGiftAt(int position) {
        if (position >= 0 && position < gifts.size()) {
            return gifts.get(position);
        }
        return null;
    }

    /**
     * 获取礼物列表信息
     */
    public GiftListP getGiftList() {
        return giftList;
    }

    /**
     * The map is stored by reference, so putSeat writes into the caller's own map.
     */
    public void setSeats(Map<Integer, SeatUser> seats) {
        // A null map is ignored, so the seat accessors keep the last map that was set.
        if (seats == null) {
            return;
        }
        this.seats = seats;
    }

    public void putSeat(int number, SeatUser seat) {
        if (seats != null) {
            seats.put(number, seat);
        }
    }

    public SeatUser getSeat(int number) {
        if (seats == null) {
            return null;
        }
        return seats.get(number);
    }

    /**
     * 选中一个座位
     */
    public void selectSeat(SeatUser seat) {
        // Seats with a user id of 0 or less count as empty and are never added to the selection.
        if (seat != null && seat.getUser_id() > 0) {
            selectedSeats.put(seat.getNumber(), seat);
        }
    }

    public void clearSelectedSeats() {
        selectedSeats.clear();
    }

    public void deselectSeat(SeatUser seat) {
        if (seat == null) {
            return;
        }
        // Removing a seat number that was never selected leaves the map unchanged.
        selectedSeats.remove(Integer.valueOf(seat.getNumber()));
    }

    /**
     * Reads each seat's own isSelect flag rather than selectedSeats; null entries are skipped, so
     * an empty map or one holding only nulls yields true.
     */
    public boolean isAllSeatsSelected() {
        if (seats == null) {
            return false;
        }
        for (Map.Entry<Integer, SeatUser> entry : seats.entrySet()) {
            SeatUser seat = entry.getValue();
            if (seat == null) {
                continue;
            }
            if (!seat.isSelect()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every non-null seat gets its flag set; when selecting, seats without a user get the flag but
     * are kept out of selectedSeats by selectSeat.
     */
    public void selectAllSeats(boolean isSelect) {
        if (seats == null) {
            return;
        }
        for (Map.Entry<Integer, SeatUser> entry : seats.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            entry.getValue().setSelect(isSelect);
            if (isSelect) {
                selectSeat(entry.getValue());
            } else {
                deselectSeat(entry.getValue());
            }
        }
    }

    /**
     * Each id is followed by a comma, e.g. users 12 and 34 give "12,34," with no selection giving
     * ""; order follows HashMap iteration, not seat number.
     */
    public String getSelectedUserIds() {
        StringBuilder sb = new StringBuilder("");
        for (SeatUser seat : selectedSeats.values()) {
            if (seat != null && seat.getUser_id() > 0) {
                sb.append(seat.getUser_id());
                sb.append(",");
            }
        }
        return sb.toString();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * 查询礼物数量
     */
    public void loadSelectNumbers() {
        giftModel.getSelectNumber(new RequestDataCallback<SelectNumberP>(false, false, this) {
            @Override
            public void dataCallback(SelectNumberP responseData) {
                if (!checkCallbackData(responseData, true)) {
                    return;
                }
                // The list is cleared only after the response passes validation, so a rejected
                // response keeps the old options while an error response empties them.
                selectNumbers.clear();
                if (responseData.getError() == 0) {
                    if (responseData.getList() != null) {
                        selectNumbers.addAll(responseData.getList());
                    }
                } else {
                    if (view != null) {
                        view.showToast(responseData.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * 接收者的ID
     */
    public int getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    /**
     * 设置送 礼物给 麦上接收用户
     */
    public void sendSeatGift(String optionId, String selectedUserIds,Gift gift,int selectNum) {
        MLog.d("bravo", "selectIds:" + selectedUserIds + "--type:" + optionId);
        // Both the optionId field and the optionId parameter are sent, in that order, along with
        // roomId and sceneType.
        giftModel.sendGift(sceneType, selectedUserIds, gift.getId(), selectNum, this.optionId, optionId, roomId, new RequestDataCallback<Gift>() {
            @Override
            public void dataCallback(Gift gift) {
                if (checkCallbackData(gift, false)) {
                    if (view != null) {
                        view.hideProgress();
                    }
                    if (gift.isSuccess()) {
                        if (view != null) {
                            // onSendStateChanged(false) runs only when a view is attached, just
                            // before onGiftSent.
                            onSendStateChanged(false);
                            view.onGiftSent(gift);
                        }
                    } else {
                        if (view != null) {
                            view.showToast(gift.getError_reason());
                        }
                    }
                }
            }
        });

    }

    /**
     * 设置送 礼物给 指定接收用户
     */
    public void sendGiftToUser(Gift gift, String number, int selectNum) {
        if (view != null) {
            view.showProgress(R.string.loading, false, true);
        }
        // receiverId is sent as text, so an unset receiver goes out as "0"; number is passed
        // through unchanged.
        giftModel.buyGift(sceneType, number, String.valueOf(receiverId), gift.getId(), selectNum, optionId, new RequestDataCallback<Gift>() {
            @Override
            public void dataCallback(Gift gift) {
                if (view != null) {
                    view.hideProgress();
                }
                if (!checkCallbackData(gift, false)) {
                    return;
                }
                if (gift.isSuccess()) {
                    // The receiver id is read when the response arrives, so it reflects any
                    // setReceiver call made while the request was in flight.
                    gift.setReceiver_id(getReceiverId());
                    if (view != null) {
                        view.onGiftSent(gift);
                    }
                } else {
                    if (view != null) {
                        view.showToast(gift.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * 设置送 礼物给 指定接收用户
     */
    public void sendGiftToRoom(Gift gift, int selectNum, String receiverIds, String seatIndex) {
        if (view != null) {
            view.showProgress(R.string.loading, false, true);
        }

        // Scene to scope example: "groupmember" gives "group", "full_voice_room" gives
        // "voice_room", and any unlisted scene keeps "normal".
        String scopeType = "normal";
        if (TextUtils.equals("live", sceneType)) {//直播间
            scopeType = "room";
        } else if (TextUtils.equals("groupchat", sceneType) || TextUtils.equals("groupmember", sceneType)) {//群聊
            scopeType = "group";
        } else if (TextUtils.equals("familychat", sceneType)) { //家族
            scopeType = "family";
        } else if (TextUtils.equals("full_voice_room", sceneType)) { //语音房
            scopeType = "voice_room";
        }

        giftModel.sendGiftToUser(scopeType, optionId, receiverIds, gift.getId(), selectNum, seatIndex, roomId, new RequestDataCallback<Gift>() {
            @Override
            public void dataCallback(Gift gift) {
                if (view != null) {
                    view.hideProgress();
                }
                if (!checkCallbackData(gift, false)) {
                    return;
                }
                if (gift.isSuccess()) {
                    // The receiver id is copied onto the result only when positive, so room sends
                    // without a set receiver keep the server's value.
                    if (getReceiverId() > 0) {
                        gift.setReceiver_id(getReceiverId());
                    }
                    if (view != null) {
                        view.onGiftSent(gift);
                    }
                } else {
                    if (view != null) {
                        view.showToast(gift.getError_reason());
                    }

                }
            }
        });
    }

    public User getReceiverUser() {
        return receiverUser;
    }

    public String getOptionId() {
        return optionId;
    }

    /**
     * 礼物的场景模式，如 normal、live、groupchat、groupmember、familychat、full_voice_room
     */
    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public Map<Integer, SeatUser> getSeats() {
        return seats;
    }

    public Recharge getRecharge() {
        return recharge;
    }

    public List<GiftP> getGiftPages() {
        return giftPages;
    }

    /**
     * Empty here; sendSeatGift calls it with false after a successful send. onStatusChanged below
     * is empty as well.
     */
    public void onSendStateChanged(boolean sending) {

    }
    public void onStatusChanged(String sceneType) {

    }
}
