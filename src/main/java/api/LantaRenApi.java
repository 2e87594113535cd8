/*
 * Declares the voice room requests: preparing, creating, loading, closing and leaving rooms; room
 * settings such as title, lock, public flag, mode and background; seat actions such as take,
 * leave, lock, mute, kick and invite; member, admin and forbidden-user lists; and chat, barrage
 * and emoticons. Four methods, createRoom, getRoomSetting, getRoomExtra and getRoomBaseInfo, take
 * a raw Class next to a callback bounded by VoiceRoomBaseP, while loadLantaRenBase takes a plain
 * RequestDataCallback<VoiceRoomBaseP>.
 */
package api;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BarrageMessage;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.EmoticonListP;
import com.app.model.protocol.RoomChatListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.VoiceAuthListP;
import com.app.model.protocol.VoiceRoomForbiddenUserP;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.VoiceRoom;
import com.app.model.protocol.bean.VoiceRoomBaseP;
import com.app.model.protocol.bean.VoiceRoomDetail;
import com.app.model.protocol.bean.VoiceRoomModeP;
import com.app.model.protocol.bean.VoiceRoomPrepare;

/**
 * Voice room requests, all answered through callbacks. Most take an int roomId, but loadRoomChat
 * and sendRoomMessage take it as a String.
 */
public interface LantaRenApi {

    /**
     * Takes a String user and no room id, and answers with a VoiceRoomDetail.
     */
    void loadLantaRenDetail(String user, RequestDataCallback<VoiceRoomDetail> c);

    void loadRoom(int roomId, RequestDataCallback<Room> callback);

    /**
     * Every argument except type is a String, and they run title, city, maxSeat, volume,
     * password, sceneType, so swaps compile. The callback is a wildcard bounded by VoiceRoomBaseP,
     * and type travels alongside it.
     */
    void createRoom(String title, String city, String maxSeat, String volume, String password, String sceneType, Class type, RequestDataCallback<? extends VoiceRoomBaseP> callback);

    void sendRoomMessage(String roomId, String userId, String message, RequestDataCallback<BarrageMessage> callback);

    void leaveRoom(int roomId, RequestDataCallback<BaseProtocol> callback);

    void prepareRoom(String name, RequestDataCallback<VoiceRoomPrepare> callback);

    void loadRoomBanner(int roomId, RequestDataCallback<BaseProtocol> callback);

    /**
     * Sends a VoiceRoomModeP and receives one back through the callback, keyed by roomId and kw.
     */
    void updateRoomMode(int roomId, String kw, VoiceRoomModeP mode, RequestDataCallback<VoiceRoomModeP> callback);

    /**
     * Same pattern as createRoom: a Class argument goes with a wildcard callback bounded
     * by VoiceRoomBaseP.
     */
    void getRoomSetting(int roomId, String kw, Class type, RequestDataCallback<? extends VoiceRoomBaseP> callback);

    /**
     * roomId and userId are both ints, so a swapped pair compiles; setSeatSpeaking and
     * setRoomBackground share this shape.
     */
    void setRoomAdmin(int roomId, int userId, RequestDataCallback<BaseProtocol> callback);

    /**
     * roomId and seatIndex are both ints, so their order is not checked; the other seat methods
     * such as takeSeat, kickSeat and lockSeat use the same pair.
     */
    void inviteToSeat(int roomId, int seatIndex, RequestDataCallback<BaseProtocol> callback);

    void getRoomExtra(int roomId, Class type, RequestDataCallback<? extends VoiceRoomBaseP> callback);

    void setSeatSpeaking(int roomId, int userId, RequestDataCallback<BaseProtocol> callback);

    void setRoomBackground(int roomId, int userId, RequestDataCallback<BaseProtocol> callback);

    void closeRoom(int roomId, RequestDataCallback<BaseProtocol> callback);

    /**
     * isPublic is an int rather than a boolean, so the compiler does not limit it to two values;
     * setRoomLock does the same with isLock.
     */
    void setRoomPublic(int roomId, int isPublic, RequestDataCallback<BaseProtocol> callback);

    void loadForbiddenUsers(int roomId, RequestDataCallback<VoiceRoomForbiddenUserP> callback);

    /**
     * userId is a String here, while setRoomAdmin and setSeatSpeaking take userId as an int.
     */
    void setSeatName(int roomId, int seatIndex, String userId, RequestDataCallback<BaseProtocol> callback);

    void loadLantaRenBase(int roomId, String kw, RequestDataCallback<VoiceRoomBaseP> callback);

    void setRoomLock(int roomId, int isLock, RequestDataCallback<BaseProtocol> callback);

    void loadRoomChat(String roomId, RequestDataCallback<RoomChatListP> callback);

    void getSeatUser(int roomId, int seatIndex, RequestDataCallback<User> callback);

    void loadAuthList(int roomId, RequestDataCallback<VoiceAuthListP> callback);

    void lockSeat(int roomId, int seatIndex, RequestDataCallback<BaseProtocol> callback);

    /**
     * Three ints in a row, roomId, seatIndex and status, so any order compiles.
     */
    void changeSeatStatus(int roomId, int seatIndex, int status, RequestDataCallback<BaseProtocol> callback);

    void updateForbiddenUser(int roomId, VoiceRoomForbiddenUserP forbiddenUser, RequestDataCallback<VoiceRoomForbiddenUserP> callback);

    void setRoomTitle(int roomId, String kw, RequestDataCallback<BaseProtocol> callback);

    void sendBarrage(int roomId, String content, RequestDataCallback<BarrageMessage> callback);

    void getRoomBaseInfo(int roomId, Class type, RequestDataCallback<? extends VoiceRoomBaseP> callback);

    void muteMic(int roomId, int seatIndex, RequestDataCallback<BaseProtocol> callback);

    void setSeatVolume(int roomId, int seatIndex, RequestDataCallback<BaseProtocol> callback);

    void takeSeat(int roomId, int seatIndex, RequestDataCallback<BaseProtocol> callback);

    void closeRoomMic(int roomId, RequestDataCallback<BaseProtocol> callback);

    void setSeatMute(int roomId, int seatIndex, RequestDataCallback<BaseProtocol> callback);

    void loadEmoticons(int roomId, RequestDataCallback<EmoticonListP> callback);

    /**
     * Takes no room id; the mode bean and password are all it sends.
     */
    void saveRoomMode(VoiceRoomModeP mode, String password, RequestDataCallback<VoiceRoomModeP> callback);

    void loadRoomModeConfig(int roomId, RequestDataCallback<VoiceRoomModeP> callback);

    void kickSeat(int roomId, int seatIndex, RequestDataCallback<BaseProtocol> callback);

    /**
     * lastUserId and kw are both Strings after the int roomId, so swapping them compiles.
     */
    void loadRoomMembers(int roomId, String lastUserId, String kw, RequestDataCallback<UserListP> callback);

    void searchRoomUsers(int roomId, String kw, RequestDataCallback<UserListP> callback);

    void leaveSeat(int roomId, int seatIndex, RequestDataCallback<BaseProtocol> callback);

    void loadRoomMode(int roomId, RequestDataCallback<VoiceRoomModeP> callback);

    void loadRoomDetail(int roomId, String kw, RequestDataCallback<VoiceRoom> callback);

    /**
     * UserListP is both an argument and the callback's result type.
     */
    void loadRoomUsers(int roomId, UserListP user, String kw, RequestDataCallback<UserListP> callback);

    void unlockSeat(int roomId, int seatIndex, RequestDataCallback<BaseProtocol> callback);
}
