package com.app.model;

/**
 * 应用配置
 */
public class AppConfig {

    /**
     * 已启用的 SDK, 以逗号分隔, 如 "wxpay"
     */
    public String sdks = "";
}
