/*
 * Runs a request on behalf of a presenter, then hands the outcome back to it. The answer goes
 * through the presenter's checkResponse, the server's message is shown as a toast, and the
 * presenter reloads its data only when the request succeeded.
 */
package presenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;

import api.ApiFactory;

/**
 * Acts for a presenter on what its rows show, then has it load its data again.
 */
public class Router {

    /**
     * The presenter that receives the outcome; it is fixed for the router's life.
     */
    private final BasePresenter presenter;

    public Router(BasePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Removes the user from the family.
     */
    public void removeUser(int userId) {
        // The id is sent as its decimal string, so 42 becomes "42".
        ApiFactory.getFamilyApi().kickFamilyMember(String.valueOf(userId), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol result) {
                // A null answer stops here, after the view has shown the network prompt.
                if (presenter.checkResponse(result, true)) {
                    // The server's reason is shown on both success and failure.
                    presenter.getView().showToast(result.getError_reason());
                    if (result.isSuccess()) {
                        presenter.refresh();
                    }
                }
            }
        });
    }
}
