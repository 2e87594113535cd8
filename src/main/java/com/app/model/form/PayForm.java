/*
 * Plain data holder with two public mutable fields and no behavior.
 */
package com.app.model.form;

/**
 * 支付表单: url 是订单的地址, showTip 表示是否提示结果
 */
public class PayForm extends Form {
    public String url;
    /**
     * Defaults to false, so PayManager shows no result tip unless the caller sets it.
     */
    public boolean showTip;
}
