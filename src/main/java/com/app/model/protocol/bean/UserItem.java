/*
 * Carries only a nickname, which has a getter and no setter.
 */
package com.app.model.protocol.bean;

/**
 * 用户在列表里显示的信息
 */
public class UserItem {

    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
