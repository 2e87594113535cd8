package com.app.model.protocol.bean;

/**
 * 送礼者的充值信息
 */
public class Recharge {
}
