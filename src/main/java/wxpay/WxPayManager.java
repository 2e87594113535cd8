/*
 * Singleton WeChat Pay manager built on PayManager. It has two ways to start a payment.
 * pay(PayForm) first loads payment parameters from payForm.url. launchWxPay(PaymentsP) uses
 * parameters the caller already has. Both copy the parameters into a PayReq, create and register
 * wxApi through initWxApi, send the request, and save the app id and payment id as preferences.
 * WeChat's answer comes back through onResp, which chooses success, cancel or fail from the
 * response type and error code. For non-success answers it also calls reportError, which posts
 * feedback tagged with the saved payment id. wxApi, payment, payForm and currentActivity are
 * shared across these steps, and initWxApi must run before any sendReq.
 */
package wxpay;

import android.app.Activity;
import android.text.TextUtils;

import com.app.model.PayManager;
import com.app.model.RuntimeData;
import com.app.model.form.PayForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.PaymentsP;
import com.app.model.protocol.bean.PaymentErrorB;
import com.app.util.MLog;
import com.example.wxpay.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付
 */
public class WxPayManager extends PayManager implements IWXAPIEventHandler {
    /**
     * Null until the first initWxApi call. It is replaced on each call and set back to null by
     * onDestroy.
     */
    public IWXAPI wxApi = null;
    public static WxPayManager instance;

    /**
     * Creates the shared instance lazily on the first call.
     */
    public static WxPayManager getInstance() {
        if (instance == null) {
            instance = new WxPayManager();
        }
        return instance;
    }

    /**
     * 发起微信支付
     */
    public boolean launchWxPay(PaymentsP payment) {
        // 设置当前
        setCurrentActivity();

        // A missing or error payment fails before any WeChat request is built or sent.
        if (payment == null || !payment.isErrorNone()) {
            payForm.showTip = true;
            fail();
            return false;
        }
        this.payment = payment;
        PayReq req = new PayReq();
        req.appId = payment.getAppid();
        req.nonceStr = payment.getNoncestr();
        req.packageValue = payment.getPackage_value();
        req.sign = payment.getSign();
        req.partnerId = payment.getPartnerid();
        req.prepayId = payment.getPrepayid();
        req.timeStamp = payment.getTimestamp();


        // Must come before sendReq, because this call assigns wxApi.
        initWxApi(currentActivity, payment.getAppid());
        // The result of checkArgs is only logged. The request is sent whatever it returns.
        boolean isArgs = req.checkArgs();
        boolean isSendReq = wxApi.sendReq(req);
        MLog.i("applog","微信支付:"+payment.toString());
        MLog.i("applog","发起微信支付:"+isSendReq +" isArgs:"+isArgs);
        // The payment id saved here is read back by reportError when WeChat answers with an error.
        appController.putPreference("wxpay_appid", req.appId);
        appController.putPreference("wxpay_paymentid", payment.getPayment_id());

        if (isSendReq) MLog.e("mx", "send");
        // Returns true once a request has been attempted, even if sendReq returned false.
        return true;
    }

    /**
     * 初始化wxapi，并初始化支付接口，即将 IWXAPI注册到微信
     */
    public void initWxApi(Activity activity, String appId) {
        wxApi = WXAPIFactory.createWXAPI(RuntimeData.getInstance().getContext(), null);
        wxApi.registerApp(appId);
        // A null activity falls back to the runtime's current activity, whose intent is passed to
        // the SDK with this object as the handler.
        if (activity == null) activity = RuntimeData.getInstance().getCurrentActivity();
        wxApi.handleIntent(activity.getIntent(), this);
        // 微信 API 版本 0x22000001
        if (wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= 570425345) {
            // sdks is a comma-separated list, and wxpay is added to it once. For example, "alipay"
            // becomes "alipay,wxpay", while "wxpay,alipay" stays unchanged. Wrapping the list in
            // commas keeps a longer name that contains wxpay from counting as a match.
            if (TextUtils.isEmpty(appController.getAppConfig().sdks)) {
                appController.getAppConfig().sdks = "wxpay";
            } else if (("," + appController.getAppConfig().sdks + ",").indexOf(",wxpay,") == -1) {
                appController.getAppConfig().sdks += ",wxpay";
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches only an instance that was created. The field is then cleared either way.
        if (wxApi != null) {
            wxApi.detach();
        }
        wxApi = null;
    }

    /**
     * 微信回执回调
     */
    @Override
    public void onResp(BaseResp resp) {
        MLog.e("wxpay", "onResp");
        String str = "";
        str += "resp.errStr" + " " + resp.errStr + "\\t";
        str += "resp.openId" + " " + resp.openId + "\\t";
        str += "resp.errCode" + " " + resp.errCode + "\\t";
        str += "resp.getType()" + " " + resp.getType() + "\\t";
        str += "resp.transaction" + " " + resp.transaction + "\\t";
        MLog.i("wxpay", "onResp" + str);
        // Only type 5 responses are sorted by error code: 0 succeeds without a report, -2 is
        // reported and cancelled, and anything else is reported and failed. Any other response
        // type is reported as -9999 and failed.
        if (resp.getType() == 5) {
            if (resp.errCode == 0) {
                MLog.i("wxpay", "resp success");
                success();
            } else if (resp.errCode == -2) {
                MLog.i("wxpay", "resp cancel");
                reportError(resp.errCode);
                cancel();
            } else {
                MLog.i("wxpay", "resp fail 1");
                reportError(resp.errCode);
                fail();
            }
        } else {
            MLog.i("wxpay", "resp fail 2");
            reportError(-9999);
            fail();
        }
        return;
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * Builds a PaymentErrorB from the code and posts it as feedback. result stays "-1000" except
     * for -1, -2 and -3, which copy the code. For example, -4 is sent with error_code "-4" and
     * result "-1000". An unlisted code such as -6 has its error_code replaced by "-10000".
     */
    public final void reportError(int code) {
        String payment_type = "wxpay_sdk";
        String result = "-1000";
        PaymentErrorB error_object = new PaymentErrorB();
        error_object.error_code = "" + code;
        switch (code) {
            case -1:
                error_object.error_string = "开发参数配置错误";
                result = "-1";
                break;
            case -2:
                error_object.error_string = "用户取消支付";
                result = "-2";
                break;
            case -3:
                error_object.error_string = "支付失败";
                result = "-3";
                break;
            case -4:
                error_object.error_string = "拒绝支付";
                break;
            case -5:
                // 不支持错误
                error_object.error_string = "不支持";
                break;
            case -9999:
                error_object.error_string = "非普通微信支付错误";
                break;
            default:
                error_object.error_code = "-10000";
                error_object.error_string = "其它支付错误";
                break;
        }
        MLog.i("pay ", error_object.toString());
        // If readObject returns null, "" + null sends the text "null" as the payment id.
        String payment_id = "" + appController.readObject("wxpay_paymentid", true);
        appController.getCommonApi().submitFeedback(payment_type, payment_id, result, error_object.toString(), null);

    }

    /**
     * 开始微信支付流程
     */
    @Override
    public boolean pay(final PayForm payForm) {
        // Returns true at once. The outcome arrives later, through the loadPayments callback and
        // then onResp.
        super.pay(payForm);
        appController.getCommonApi().loadPayments(payForm.url, new RequestDataCallback<PaymentsP>() {
            @Override
            public void dataCallback(PaymentsP payment) {
                // The reply is stored before it is checked, so a null reply also clears any
                // earlier payment.
                WxPayManager.this.payment = payment;
                if (payment == null) {
                    WxPayManager.this.payForm.showTip = true;
                    fail();
                    return;
                }
                // An error reply fails here, so nothing is sent to WeChat.
                if (!payment.isErrorNone()) {//返回错误
                    WxPayManager.this.payForm.showTip = true;
                    fail();
                    return;
                }
                PayReq req = new PayReq();
                req.appId = payment.getAppid();
                req.nonceStr = payment.getNoncestr();
                req.packageValue = payment.getPackage_value();
                req.sign = payment.getSign();
                req.partnerId = payment.getPartnerid();
                req.prepayId = payment.getPrepayid();
                req.timeStamp = payment.getTimestamp();
                // Same send sequence as launchWxPay, including saving the ids that reportError
                // reads later.
                initWxApi(currentActivity, payment.getAppid());
                boolean isArgs = req.checkArgs();
                boolean isSendReq = wxApi.sendReq(req);
                MLog.i("applog","微信支付:"+payment.toString());
                MLog.i("applog","发起微信支付:"+isSendReq +" isArgs:"+isArgs);
                appController.putPreference("wxpay_appid", req.appId);
                appController.putPreference("wxpay_paymentid", payment.getPayment_id());

                if (isSendReq) MLog.e("mx", "send");
                return;
            }
        });
        return true;
    }

    @Override
    public void showSuccessTip() {
        // Each tip override shows the WeChat Pay message for its outcome.
        showToast(R.string.wxpay_success);
    }

    @Override
    public void showFailTip() {
        showToast(R.string.wxpay_fail);
    }

    @Override
    public void showCancelTip() {
        showToast(R.string.wxpay_cancel);
    }

    @Override
    public void startProcess() {
        // Passes the WeChat Pay progress text to the inherited overload.
        startProcess(R.string.wxpay_process);
    }

}
