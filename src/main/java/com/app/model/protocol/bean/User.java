/*
 * Holds one user's profile as received. Most fields have only getters, but followed,
 * disturb_status and the goddess-video status and text also have setters, so the client can change
 * them locally. RelationAdapter draws a row from the avatar, sex, nickname and followed fields,
 * and RelationPresenter flips followed before the server confirms the change.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

public class User extends BaseProtocol {

    private int id;
    private String nickname;
    private String avatar_url;
    /**
     * 1 男, 2 女
     */
    private int sex;
    private int age;
    private boolean noble;
    private String chat_noble_icon_url;
    private String auth_status_text;
    /**
     * 当前用户是否关注了他
     */
    private boolean followed;
    /**
     * 免打扰: 1 开启, 2 关闭
     */
    private int disturb_status;
    /**
     * 女神视频审核状态, 0 为审核中
     */
    private int video_goddess_status;
    private String video_goddess_status_text;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public int getSex() {
        return sex;
    }

    public boolean isMan() {
        // Only 1 counts as a man, so 2 and an unset 0 both give false.
        return sex == 1;
    }

    public int getAge() {
        return age;
    }

    public boolean isNoble() {
        return noble;
    }

    public String getChat_noble_icon_url() {
        return chat_noble_icon_url;
    }

    public String getAuth_status_text() {
        return auth_status_text;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        // RelationPresenter.toggleFollow sets this before its request goes out and sets it back if
        // the request fails.
        this.followed = followed;
    }

    public int getDisturb_status() {
        return disturb_status;
    }

    public void setDisturb_status(int disturb_status) {
        this.disturb_status = disturb_status;
    }

    public void setVideo_goddess_status(int video_goddess_status) {
        this.video_goddess_status = video_goddess_status;
    }

    public String getVideo_goddess_status_text() {
        return video_goddess_status_text;
    }

    public void setVideo_goddess_status_text(String video_goddess_status_text) {
        this.video_goddess_status_text = video_goddess_status_text;
    }
}
