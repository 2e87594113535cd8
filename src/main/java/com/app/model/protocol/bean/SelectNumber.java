/*
 * Carries one integer, num, which has a getter but no setter.
 */
package com.app.model.protocol.bean;

public class SelectNumber {

    private int num;

    public int getNum() {
        return num;
    }
}
