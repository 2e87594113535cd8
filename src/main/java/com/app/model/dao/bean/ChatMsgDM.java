/*
 * Empty class with no fields or methods.
 */
package com.app.model.dao.bean;

public class ChatMsgDM {
}
