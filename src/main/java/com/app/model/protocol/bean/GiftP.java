/*
 * One gift page: a type string tested by three predicates, a display name, and separate gifts and
 * props lists.
 */
package com.app.model.protocol.bean;

import java.util.List;

/**
 * 一个礼物分页: 普通 (normal)、贵族 (noble) 或背包 (bag, 里面是道具)
 */
public class GiftP {

    private String type;
    private String name;
    private List<Gift> gifts;
    private List<Gift> props;

    public String getName() {
        return name;
    }

    public boolean isNormal() {
        // The constant comes first, so a null type makes all three checks false instead of
        // throwing.
        return "normal".equals(type);
    }

    public boolean isNoble() {
        return "noble".equals(type);
    }

    public boolean isBag() {
        return "bag".equals(type);
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public List<Gift> getProps() {
        return props;
    }
}
