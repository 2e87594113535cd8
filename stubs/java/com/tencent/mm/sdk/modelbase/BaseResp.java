package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK (billing, not rebuilt): the WeChat app's answer; errCode 0 is success,
 * -2 the user cancelled.
 */
public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();
}
