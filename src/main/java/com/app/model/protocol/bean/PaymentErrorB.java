/*
 * Two public string fields whose toString is the JSON form produced by ApiFactory.GSON.
 */
package com.app.model.protocol.bean;

import api.ApiFactory;

/**
 * 支付错误, 上报时以 JSON 文本发送
 */
public class PaymentErrorB {
    public String error_code;
    public String error_string;

    @Override
    public String toString() {
        return ApiFactory.GSON.toJson(this);
    }
}
