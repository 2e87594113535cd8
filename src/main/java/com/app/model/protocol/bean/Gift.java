/*
 * Gift bean whose String id, name and int price can be read, plus a receiver_id that can only be
 * written.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * 礼物, 也是送礼的结果
 */
public class Gift extends BaseProtocol {

    private String id;
    private String name;
    private int price;
    private int receiver_id;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public void setReceiver_id(int receiver_id) {
        this.receiver_id = receiver_id;
    }
}
