/*
 * Adds an int id and a title to VoiceRoomBaseP, both readable only.
 */
package com.app.model.protocol.bean;

/**
 * 创建的语音房
 */
public class FamilyVoiceRoomP extends VoiceRoomBaseP {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
