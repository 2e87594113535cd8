/*
 * Keeps the users of one relation list and the paging state the server returned. loadPage requests
 * a page with pageData as the request template, then replaces or extends users with the answer and
 * tells the view whether the list is empty. toggleFollow flips one user's followed flag at once,
 * calls follow or cancelFollow, and undoes the flip if the request fails. The type chosen in the
 * constructor selects the list and is copied onto every pageData.
 */
package fanslist;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import api.ApiFactory;
import api.UserApi;
import app.view.contract.BaseView;
import presenter.BasePresenter;

/**
 * Loads one kind of users (fans here; follow and visitor in the presenters of those lists) page by
 * page, and follows or unfollows the user of a row.
 */
public class RelationPresenter extends BasePresenter {

    public RelationView view;
    public UserApi userApi = ApiFactory.getUserApi();
    /**
     * Serves both as the last response and as the next request: loadPage sends it and replaces it
     * with each successful answer.
     */
    public UserListP pageData = new UserListP();
    public List<User> users = new ArrayList<>();
    /**
     * "fans" by default, while followlist passes "follow". RelationAdapter also reads it to decide
     * whether rows show a follow button.
     */
    public final String type;

    public RelationPresenter(RelationView view) {
        this(view, "fans");
    }

    protected RelationPresenter(RelationView view, String type) {
        this.view = view;
        this.type = type;
        pageData.setType(type);
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public UserListP getPageData() {
        return pageData;
    }

    public List<User> getUsers() {
        return users;
    }

    public void loadFirstPage() {
        loadPage(1);
    }

    public void loadNextPage() {
        // Relies on pageData holding the last successful page: after page 3 has loaded,
        // current_page is 3 and this requests page 4.
        loadPage(pageData.getCurrent_page() + 1);
    }

    public void loadPage(final int page) {
        userApi.getUserListByPage(page, pageData, new RequestDataCallback<UserListP>() {
            @Override
            public void dataCallback(UserListP p) {
                if (checkResponse(p, true)) {
                    if (p.isSuccess()) {
                        // Page 1 replaces the list, so a refresh never duplicates rows; later
                        // pages append.
                        if (page == 1) {
                            users.clear();
                        }
                        users.addAll(p.getUsers());
                        pageData = p;
                        // The response object becomes the next request template, so the type is
                        // copied onto it again.
                        pageData.setType(type);
                        view.updateEmptyState(users.isEmpty());
                    } else {
                        // A refused page leaves users and pageData unchanged, so the next
                        // loadNextPage asks for the same page again.
                        view.showToast(p.getError_reason());
                    }
                }
                // Called on every outcome, including a failed checkResponse, so the view's loading
                // state always ends.
                view.requestDataFinish();
            }
        });
    }

    /**
     * Follows the row's user, or unfollows one already followed. The row shows the change at once
     * and goes back if the server refuses it.
     */
    public void toggleFollow(final int position) {
        final User user = users.get(position);
        final boolean follow = !user.isFollowed();
        // Set before the request so that the row can change at once.
        user.setFollowed(follow);
        view.updateFollowItem(position);
        RequestDataCallback<GeneralResultP> callback = new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP result) {
                if (!checkResponse(result, true) || !result.isSuccess()) {
                    // The captured User object is reverted, not users.get(position), so the flag
                    // goes back on the user that was toggled.
                    user.setFollowed(!follow);
                    view.refreshFollowItem(position);
                }
                // The server's message is shown whenever a result arrives, on success as well as
                // on failure.
                if (result != null) {
                    view.showToast(result.getError_reason());
                }
            }
        };
        if (follow) {
            userApi.follow(String.valueOf(user.getId()), callback);
        } else {
            userApi.cancelFollow(String.valueOf(user.getId()), callback);
        }
    }
}
