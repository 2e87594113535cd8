/*
 * Holds the signed-in user and a shared mutable map. getInstance returns the RuntimeData
 * singleton, so every caller shares one user and one cache.
 */
package com.app.model;

import com.app.model.protocol.bean.User;

import java.util.HashMap;
import java.util.Map;

/**
 * 运行时数据: 当前登录的用户和页面之间共享的数据缓存
 */
public class BaseRuntimeData {

    private User user;
    private final Map<String, Object> dataCache = new HashMap<>();

    public static BaseRuntimeData getInstance() {
        return RuntimeData.getInstance();
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Returns the live map, so an entry put by one screen is visible to all others.
     */
    public Map<String, Object> getDataCache() {
        return dataCache;
    }
}
