/*
 * Seat number and occupant id are read-only, and select is the one field with a setter, so it is
 * the only value callers change.
 */
package com.app.model.protocol.bean;

/**
 * 麦上的座位和坐在上面的用户 (user_id 为 0 表示空座)
 */
public class SeatUser {

    private int number;
    private int user_id;
    private boolean select;

    public int getNumber() {
        return number;
    }

    public int getUser_id() {
        return user_id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
