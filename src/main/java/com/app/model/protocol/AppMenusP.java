/*
 * Reply that exposes a list of TabMenu entries.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.TabMenu;

import java.util.ArrayList;
import java.util.List;

public class AppMenusP extends BaseProtocol {

    /**
     * Starts empty, so a reply that never fills it reads as no menus rather than null.
     */
    private List<TabMenu> app_menus = new ArrayList<>();

    public List<TabMenu> getApp_menus() {
        return app_menus;
    }
}
