package family.members;

import app.view.contract.BaseView;

/**
 * Screen contract; setEmpty receives whether the accumulated member list is empty.
 */
public interface FamilyMembersView extends BaseView {
    void setEmpty(boolean isEmpty);
}
