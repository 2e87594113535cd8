package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayResp;

/**
 * Stand-in for the WeChat SDK and app (billing, not rebuilt). Its WeChat app pays nothing: a valid
 * pay request is answered, on the main thread, with payResult, which is -2 (the user cancelled)
 * unless a test sets it (0 is paid).
 */
public class WXAPIFactory {

    public static int payResult = -2;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            private IWXAPIEventHandler handler;

            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                this.handler = handler;
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public int getWXAppSupportAPI() {
                return 0x22000001;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Unlike the SDK, which opens the WeChat app, this sendReq fails until
                // handleIntent has supplied a handler, and answers that handler itself.
                if (!req.checkArgs() || handler == null) {
                    return false;
                }
                final IWXAPIEventHandler to = handler;
                final PayResp resp = new PayResp();
                resp.errCode = payResult;
                new Handler(Looper.getMainLooper()).post(() -> to.onResp(resp));
                return true;
            }

            @Override
            public void detach() {
                handler = null;
            }
        };
    }
}
