package com.app.model.protocol.bean;

public class FamilyVoiceRoomP extends VoiceRoomBaseP {
}
