/*
 * One row's three strings, each read through a getter and never set here, so any that was never
 * filled is null.
 */
package com.app.model.protocol.bean;

/**
 * 设置菜单的一行: 标题、副标题和点击打开的 url
 */
public class TabMenu {

    private String title;
    private String sub_head;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getSub_head() {
        return sub_head;
    }

    public String getUrl() {
        return url;
    }
}
