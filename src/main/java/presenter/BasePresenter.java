/*
 * Base for presenters. It gives them the view they drive, shared services from ApiLocator and
 * BaseRuntimeData, and a Router bound to the presenter. It also provides the one check of a
 * request's answer: checkCallbackData sorts a null answer from a real one and tells the view when
 * the network failed. checkResponse and checkResult are two more names for that same check.
 */
package presenter;

import com.app.model.BaseRuntimeData;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.User;

import java.util.Map;

import api.ApiLocator;
import api.CommonApi;
import app.view.contract.BaseView;

/**
 * Base of the presenters: the view they drive and the one check of a request's answer.
 */
public abstract class BasePresenter {

    /**
     * May return null; checkCallbackData then skips telling the view.
     */
    public abstract BaseView getView();

    /**
     * A no-op hook for subclasses to override.
     */
    public void onDestroy() {
    }

    public CommonApi getCommonApi() {
        // Looked up again on every call; nothing is cached in the presenter.
        return ApiLocator.getAppHost().getCommonApi();
    }

    /**
     * Data the screens share, kept for the whole run.
     */
    public Map<String, Object> getDataCache() {
        return BaseRuntimeData.getInstance().getDataCache();
    }

    /**
     * The signed-in user.
     */
    public User getUser() {
        return BaseRuntimeData.getInstance().getUser();
    }

    public Router getRouter() {
        // Each call makes a new Router that holds this presenter, so its callbacks reach this
        // presenter's view and refresh.
        return new Router(this);
    }

    /**
     * Loads the presenter's data again; the router calls it after changing that data.
     */
    public void refresh() {
    }

    /**
     * A null answer means the request failed: the view hears of it (with a prompt when showPrompt
     * is set) and the answer is not to be used. Any answer from the server passes; its error is
     * for the caller to read.
     */
    public boolean checkCallbackData(BaseProtocol response, boolean showPrompt) {
        // Only null fails; an answer whose isSuccess is false still returns true.
        if (response != null) {
            return true;
        }
        // With no view the failure goes unreported, but false is still returned.
        BaseView view = getView();
        if (view != null) {
            if (showPrompt) {
                // ApiFactoryTest shows this path raising the net_unable_prompt toast.
                view.netUnablePrompt();
            } else {
                view.netUnable();
            }
        }
        return false;
    }

    public boolean checkResponse(BaseProtocol response, boolean showPrompt) {
        return checkCallbackData(response, showPrompt);
    }

    public boolean checkResult(BaseProtocol response, boolean showPrompt) {
        return checkCallbackData(response, showPrompt);
    }
}
