/*
 * Loads family members page by page through FamilyApi into one list that FamilyMemberAdapter
 * reads. The family field holds the last response and is passed back on each request. refresh
 * nulls its members so the callback clears the list, while loadMore appends. setIds must be called
 * before loading, because both requests send the stored ids.
 */
package family.members;

import android.os.Handler;

import api.ApiFactory;
import api.FamilyApi;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.User;

import presenter.BasePresenter;

import app.view.contract.BaseView;

import java.util.ArrayList;
import java.util.List;

public class FamilyMembersPresenter extends BasePresenter {

    public String familyId;
    public String userId;
    public FamilyMembersView view;
    public Family family;
    public List<User> members;
    public FamilyApi familyApi;

    public User getMember(int position) {
        return members.get(position);
    }

    public void loadMore() {
        // On the last page no request is made, but the view is still told to finish loading so its
        // indicator stops.
        if (family.isLastPaged()) {
            finishLoadingLater();
            return;
        }
        familyApi.loadFamilyMembers(userId, familyId, family, familyCallback);
    }

    public void refresh() {
        // Nulling the members marks a reset: familyCallback sees null on the current family and
        // clears the list before appending the new page.
        family.setMembers(null);
        familyApi.loadFamilyMembers(userId, familyId, family, familyCallback);
    }

    public List<User> getMembers() {
    return members;
    }

    public FamilyMembersPresenter (FamilyMembersView familyMembersView) {
        this.view = familyMembersView;
        family = new Family();
        this.members = new ArrayList<User>();
        this.familyApi = ApiFactory.getFamilyApi();
    }

    public Family getFamily() {
        return family;
    }

    public void setIds(String familyId, String userId) {
        this.userId = userId;
        this.familyId = familyId;
    }

    public void finishLoadingLater() {

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. requestDataFinish then runs there after 200 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestDataFinish();
            }
        }, 200);
    }

        public RequestDataCallback<Family> familyCallback = new RequestDataCallback<Family>() {
        @Override
        public void dataCallback(Family family) {
            // Finishes the loading state before any check, so it also ends when the response is
            // rejected or carries an error.
            view.requestDataFinish();
            if (!checkResponse(family, true)) {
                return;
            }
            if (family.getError() == 0) {
                // This check must run before replaceFamily, since it reads the previous family's
                // members to decide between reset and append.
                if (familyOf(FamilyMembersPresenter.this).getMembers() == null) {
                    memberListOf(FamilyMembersPresenter.this).clear();
                }
                // The response becomes the family passed on the next loadMore and whose
                // isLastPaged that method checks.
                replaceFamily(FamilyMembersPresenter.this, family);
                if (family.getMembers() != null) {
                    memberListOf(FamilyMembersPresenter.this).addAll(family.getMembers());
                }
                // Empty is judged on the accumulated list, not on this page, so an empty later
                // page keeps the earlier rows showing.
                viewOf(FamilyMembersPresenter.this).setEmpty(memberListOf(FamilyMembersPresenter.this).isEmpty());

            } else {
                // A non-zero error leaves both the list and the stored family unchanged.
                viewOf(FamilyMembersPresenter.this).showToast(family.getError_reason());
            }

        }
    };

    /**
     * Returns the presenter's own list, not a copy, so changes through it reach the adapter.
     */
    public static List memberListOf(FamilyMembersPresenter presenter) {
    return presenter.members;
    }

    public static FamilyMembersView viewOf(FamilyMembersPresenter presenter) {
    return presenter.view;
    }

    public static Family familyOf(FamilyMembersPresenter presenter) {
    return presenter.family;
    }

    public static Family replaceFamily(FamilyMembersPresenter presenter, Family family) {
    presenter.family = family;
    return family;

    }

    @Override
    public BaseView getView() {
        return this.view;
    }
}
