/*
 * Reply holding a list of price options, each a nested Price with one int read through getPrice.
 */
package com.app.model.protocol;

import java.util.List;

public class UserOptionP extends BaseProtocol {

    private List<Price> price_options;

    public List<Price> getPrice_options() {
        return price_options;
    }

    /**
     * 一个价格选项
     */
    public static class Price {

        private int price;

        public int getPrice() {
            return price;
        }
    }
}
