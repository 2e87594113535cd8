/*
 * Wraps the balance that comes with a recharge order. Balance's two ints have getters only, so
 * nothing here changes them once they are filled.
 */
package com.app.model.protocol.bean;

/**
 * 充值订单, 随 "order" 事件发出
 */
public class RechargeOrder {

    private Balance balance;

    public Balance getBalance() {
        return balance;
    }

    /**
     * 充值后的余额; account_type 1 为钻石
     */
    public static class Balance {

        private int account_type;
        private int amount;

        public int getAccount_type() {
            return account_type;
        }

        public int getAmount() {
            return amount;
        }
    }
}
