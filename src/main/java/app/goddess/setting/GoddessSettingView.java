/*
 * Declares the screen callbacks GoddessSettingPresenter uses to show disturb status, the user,
 * price options and menus, and to report a saved price by its key.
 */
package app.goddess.setting;

import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;

import java.util.List;

import app.view.contract.BaseView;

public interface GoddessSettingView extends BaseView {
    /*显示免打扰状态*/
    void showDisturbStatus(int disturbStatus);

    /*显示用户信息*/
    void showUser(User user);

    /*显示价格列表*/
    void showPriceOptions(List<UserOptionP.Price> info);

    /*显示菜单*/
    void showMenus(List<TabMenu> menus);

    /*价格更新*/
    void onPriceUpdated(String key, User user);
}
