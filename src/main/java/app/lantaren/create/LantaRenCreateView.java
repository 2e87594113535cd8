/*
 * View contract for room creation; the presenter calls onRoomCreated with the server's room data
 * on success.
 */
package app.lantaren.create;

import com.app.model.protocol.bean.FamilyVoiceRoomP;

import app.view.contract.BaseView;

public interface LantaRenCreateView extends BaseView {
    void onRoomCreated(FamilyVoiceRoomP roomInfo);
}
