/*
 * Declares call-related requests whose result is handed to a trailing RequestDataCallback typed to
 * the expected response: BaseProtocol for start, end and notify, and AgoraDialog for dialog
 * lookups. Every method returns void, so results are visible only inside the callback.
 */
package api;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.CallRecordListP;
import com.app.model.protocol.CommentOptionListP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.Close;
import com.app.model.protocol.bean.ReportHeart;
import com.app.model.protocol.bean.SpeedDating;
import com.app.model.protocol.bean.ThrowBallDialogInfo;

/**
 * Call相关API
 */
public interface CallApi {

    /**
     * privacyRegion, callId and token are all Strings, so passing them in the wrong order still
     * compiles. newStatus is the only int.
     */
    void startCall(String privacyRegion, String callId,
                   String token, int newStatus,
                   RequestDataCallback<BaseProtocol> callback);

    void getAgoraDialog(String regionId, RequestDataCallback<AgoraDialog> callback);

    void endCall(String channelTemplateId,
                 RequestDataCallback<BaseProtocol> callback);

    void getAgoraDialogByRoom(String id, String callId,
                              RequestDataCallback<AgoraDialog> callback);

    /**
     * getSpeedDating and getSpeedDatingByUser both deliver a SpeedDating. This one takes a userId
     * and callId pair, and the other takes a single drop String.
     */
    void getSpeedDating(String userId, String callId,
                        RequestDataCallback<SpeedDating> callback);

    void getCallRecordList(CallRecordListP params,
                           RequestDataCallback<CallRecordListP> callback);

    void notifyCall(int callType, String callId,
                    String callerToken, RequestDataCallback<BaseProtocol> callback);

    void getCommentOptions(String callStatus,
                           RequestDataCallback<CommentOptionListP> callback);

    /**
     * Six String parameters precede the callback, so the compiler never catches a mis-ordered
     * argument.
     */
    void submitCallResult(String type, String otherPhone,
                          String callSetting,
                          String otherAppId, String otherClient,
                          String realName,
                          RequestDataCallback<GeneralResultP> callback);

    void getReportHeart(String userId, RequestDataCallback<ReportHeart> callback);

    void getSpeedDatingByUser(String drop,
                              RequestDataCallback<SpeedDating> callback);

    void getCloseStatus(String momentId, String recipientPushId,
                        RequestDataCallback<Close> callback);

    /**
     * The callback receives an AgoraDialog, the same type passed in as co, so one type serves as
     * both request and result.
     */
    void updateAgoraDialog(AgoraDialog co,
                           RequestDataCallback<AgoraDialog> callback);

    void getThrowBallInfo(String encryptedPhone,
                          RequestDataCallback<ThrowBallDialogInfo> callback);
}
