/*
 * Empty class with no fields or methods, and not a BaseProtocol.
 */
package com.app.model.protocol;

public class LiveRoomP {
}
