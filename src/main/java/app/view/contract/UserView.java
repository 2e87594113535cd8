/*
 * View contract that receives a User to display.
 */
package app.view.contract;

import com.app.model.protocol.bean.User;

public interface UserView extends BaseView {
    void showUser(User user);
}
