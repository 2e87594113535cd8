/*
 * Drives the goddess settings screen: it loads the setting menus, video dating price options and
 * current user, and writes back do-not-disturb and price choices through UserApi and ConfigApi.
 * Each request answers asynchronously through a RequestDataCallback that checks the result and
 * then calls GoddessSettingView methods. The menus list is shared with GoddessMenuAdapter, which
 * reads it through getMenus and getMenu, so no rows appear until loadGoddessMenus has filled it.
 */
package app.goddess.setting;

import android.text.TextUtils;

import com.app.model.BaseRuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AppMenusP;
import com.app.model.protocol.PluginUpdateP;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;

import api.ApiFactory;
import api.ConfigApi;
import api.UserApi;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import app.presenter.BasePresenter;
import app.view.contract.BaseView;

public class GoddessSettingPresenter extends BasePresenter {

    public GoddessSettingView view;

    public UserApi userApi;
    public ConfigApi appApi;
    /**
     * Created on the first savePrice call and cleared on later ones, so each update carries a
     * single key.
     */
    public Hashtable<String, String> priceParams;
    /**
     * Starts empty and is replaced only by a non-empty menu load.
     */
    public List<TabMenu> menus;

    public GoddessSettingPresenter(GoddessSettingView view) {
        this.view = view;
        this.userApi = ApiFactory.getUserApi();
        this.appApi = ApiFactory.getConfigApi();
        this.menus = new ArrayList<>();
    }

    /**
     * 设置免打扰
     */
    public void setDisturb(boolean isDisturb) {
        userApi.setDisturb(isDisturb, new RequestDataCallback<User>(this) {
            @Override
            public void dataCallback(User u) {
                // On success the cached runtime user is updated before the view, so later reads of
                // that user see the new status.
                if (checkResult(u, true) && u.isSuccess()) {
                    BaseRuntimeData.getInstance().getUser().setDisturb_status(u.getDisturb_status());
                    view.showDisturbStatus(u.getDisturb_status());
                    view.showToast(u.getError_reason());
                } else {
                    // Any failure passes the fixed value 2 to showDisturbStatus instead of a
                    // server status.
                    view.showDisturbStatus(2);
                }
            }
        });
    }

    /**
     * 加载视频速配价格选项
     */
    public void loadVideoDatingPrice() {
        // The option key is fixed; a failed check shows nothing, while a server error is shown as
        // a toast.
        userApi.getUserOption("video_dating_price", new RequestDataCallback<UserOptionP>() {
            @Override
            public void dataCallback(UserOptionP protocol) {
                if (checkResult(protocol, true)) {
                    if (protocol.isSuccess()) {
                        view.showPriceOptions(protocol.getPrice_options());
                    } else {
                        view.showToast(protocol.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * 加载设置菜单
     */
    public void loadGoddessMenus() {
        appApi.loadAppMenus("video_goddess_setting", new RequestDataCallback<AppMenusP>() {
            @Override
            public void dataCallback(AppMenusP appMenusP) {
                if (checkResult(appMenusP, true)) {
                    // Success here is tested by error being 0, unlike the isSuccess checks
                    // elsewhere in this class.
                    if (appMenusP.getError() == 0) {
                        // An empty menu list changes nothing. A non-empty one replaces the menus,
                        // so a second load shows each menu once.
                        if (!appMenusP.getApp_menus().isEmpty()) {
                            menus.clear();
                            menus.addAll(appMenusP.getApp_menus());
                            view.showMenus(appMenusP.getApp_menus());
                        }
                    } else {
                        view.showToast(appMenusP.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * 检查插件更新
     */
    public void checkPluginUpdate() {
        userApi.getPluginUpdateInfo("", new RequestDataCallback<PluginUpdateP>(this) {
            @Override
            public void dataCallback(PluginUpdateP pluginUpdateP) {
                super.dataCallback(pluginUpdateP);
                if (checkResult(pluginUpdateP, true)) {
                    // The reason text is shown whenever present after a passing check, whether or
                    // not the update itself succeeded.
                    if (!TextUtils.isEmpty(pluginUpdateP.getError_reason())) {
                        getCommonApi().showToast(pluginUpdateP.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * 获取设置菜单列表
     */
    public List<TabMenu> getMenus() {
        return menus;
    }

    /**
     * 进入菜单
     */
    public void onMenuClick(TabMenu menu) {
        // Menus without a URL do nothing when tapped, which matches the hidden arrow in
        // GoddessMenuAdapter.
        if (!TextUtils.isEmpty(menu.getUrl())) {
            getCommonApi().openUrl(menu.getUrl());
        }
    }

    /**
     * 根据索引获取setting的信息
     */
    public TabMenu getMenu(int position) {
        // A position at or past the list size, such as 3 for a three-item list, returns null.
        if (this.menus != null && this.menus.size() > position) {
            return this.menus.get(position);
        }
        return null;
    }

    // 用户信息回调
    public RequestDataCallback<User> userCallback = new RequestDataCallback<User>(false, false) {
        @Override
        public void dataCallback(User u) {
            super.dataCallback(u);
            // Only a passing check reaches showUser; failures show nothing.
            if (checkResult(u, true)) {
                view.showUser(u);
            }
        }
    };

    public void subscribeUserUpdates() {
        // Reuses the shared userCallback field and looks the UserApi up through ApiFactory again
        // rather than using the userApi field.
        ApiFactory.getUserApi().getCurrentUser(userCallback);
    }

    /**
     * 保存价格选项
     */
    public void savePrice(final String key, final UserOptionP.Price option) {
        // Clearing keeps earlier keys out: saving key a and then key b sends only b on the second
        // request.
        if (priceParams == null) {
            priceParams = new Hashtable<String, String>();
        } else {
            priceParams.clear();
        }
        // The price is sent in its string form, so a price of 30 goes out as "30".
        priceParams.put(key, "" + option.getPrice());
        userApi.updateUser(priceParams, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                if (checkResult(user, true)) {
                    // onPriceUpdated runs only on success, but the reason toast shows in both
                    // cases.
                    if (user.isSuccess()) {
                        view.onPriceUpdated(key, user);
                    }
                    view.showToast(user.getError_reason());
                }
            }
        });
    }

    @Override
    public BaseView getView() {
        // Returns the GoddessSettingView given to the constructor.
        return view;
    }
}
