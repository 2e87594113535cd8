/*
 * Reply carrying the string fields a payment client needs for one prepaid order, each behind a
 * getter. isErrorNone simply defers to isSuccess.
 */
package com.app.model.protocol;

/**
 * 微信预支付订单
 */
public class PaymentsP extends BaseProtocol {

    private String payment_id;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String package_value;
    private String sign;

    public boolean isErrorNone() {
        return isSuccess();
    }

    public String getPayment_id() {
        return payment_id;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackage_value() {
        return package_value;
    }

    public String getSign() {
        return sign;
    }

    @Override
    public String toString() {
        // Prints only payment_id, appid and prepayid, leaving partnerid, noncestr, timestamp,
        // package_value and sign out of the string.
        return "PaymentsP{payment_id=" + payment_id + ", appid=" + appid + ", prepayid=" + prepayid + "}";
    }
}
