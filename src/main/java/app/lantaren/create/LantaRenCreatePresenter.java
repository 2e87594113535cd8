/*
 * Presenter for creating a room: title, password and scene type are stored through setters, and
 * createRoom sends them with city, seat count and volume through LantaRenApi. On a successful
 * response it caches the new room id under "lantaren_create_local" and tells the view; on failure
 * it caches 0. Either way the response's error_reason is shown as a toast.
 */
package app.lantaren.create;

import presenter.BasePresenter;

import api.ApiFactory;
import api.LantaRenApi;

import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.FamilyVoiceRoomP;

public class LantaRenCreatePresenter extends BasePresenter {

    public LantaRenCreateView view;
    public LantaRenApi repository;
    public String sceneType = "normal";
    public String title;
    public String password;

    public LantaRenCreatePresenter(LantaRenCreateView lantaRenCreateView) {
        this.view = lantaRenCreateView;
        this.repository = ApiFactory.getLantaRenApi();
        ApiFactory.getLiveApi();
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * maxSeat and volume are sent as text; title and password go out as null unless their setters
     * were called first.
     */
    public void createRoom(String city,int maxSeat,int volume) {
        repository.createRoom(title, city, String.valueOf(maxSeat), String.valueOf(volume), password, sceneType, FamilyVoiceRoomP.class, new RequestDataCallback<FamilyVoiceRoomP>() {
            @Override
            public void dataCallback(FamilyVoiceRoomP familyLantaRenP) {
                // A response rejected here returns early, so neither the cache nor the toast is
                // touched.
                if(!checkCallbackData(familyLantaRenP,true)){
                    return;
                }
                if(familyLantaRenP.isSuccess()){
                    getDataCache().put("lantaren_create_local",familyLantaRenP.getId());
                    view.onRoomCreated(familyLantaRenP);
                }else{
                    getDataCache().put("lantaren_create_local",0);
                }
                // Runs for success and failure alike, so the server's message is shown in both
                // cases.
                view.showToast(familyLantaRenP.getError_reason());
            }
        });
    }

    @Override
    public BaseView getView() {
        return view;
    }

}
