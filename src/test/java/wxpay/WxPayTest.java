package wxpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.app.activity.BaseActivity;
import com.app.model.form.PayForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.PaymentsP;
import com.google.gson.JsonArray;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import api.ApiLocator;
import c.m.p2pvideo.BackendTest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WxPayTest extends BackendTest {

    private final WxPayManager manager = WxPayManager.getInstance();

    @Before
    public void openAScreen() {
        // Each test opens a BaseActivity so the manager has a current screen; anErrorAnswerFails
        // reads the progress dialog back through currentActivity.
        Robolectric.buildActivity(BaseActivity.class).setup();
    }

    @After
    public void unpaidAgain() {
        // Back to -2, the cancelled answer, after aPaidOrderSucceeds sets 0.
        WXAPIFactory.payResult = -2;
    }

    private static PayForm form(String url) {
        PayForm form = new PayForm();
        form.url = url;
        form.showTip = true;
        return form;
    }

    private JsonArray payError(int index) {
        // The row index follows the order in which the reports reached the backend.
        return backend.state.getAsJsonArray("pay_errors").get(index).getAsJsonArray();
    }

    @Test
    public void anUnpaidOrderIsCancelledAndReported() {
        assertTrue(manager.pay(form("recharge/60")));
        waitForToast("WeChat payment cancelled");
        // The backend numbers orders from 1 as they are made, and the report names this payment,
        // then the WeChat code -2.
        assertEquals("1", backend.state.getAsJsonArray("orders").get(0).getAsJsonObject().get("payment_id").getAsString());
        waitFor(() -> backend.state.getAsJsonArray("pay_errors").size() == 1);
        assertEquals("wxpay_sdk", payError(0).get(0).getAsString());
        assertEquals("1", payError(0).get(1).getAsString());
        assertEquals("-2", payError(0).get(2).getAsString());
        assertTrue(ApiLocator.getAppHost().getAppConfig().sdks.contains("wxpay"));
    }

    @Test
    public void aPaidOrderSucceeds() {
        WXAPIFactory.payResult = 0;
        // With 0 the order is paid: a success toast and no report.
        manager.pay(form("recharge/60"));
        waitForToast("Paid with WeChat");
        assertTrue(backend.state.getAsJsonArray("pay_errors").isEmpty());
    }

    @Test
    public void anErrorAnswerFails() {
        // No product is expected under this url, so loadPayments answers error 1; the failure must
        // also close the progress dialog.
        manager.pay(form("recharge/999"));
        waitForToast("WeChat payment failed");
        assertNull(((BaseActivity) manager.currentActivity).progressDialog);
    }

    @Test
    public void aNewManagerFailsWithoutAnOrderAndPaysTheOrderItIsHanded() {
        WxPayManager fresh = new WxPayManager();
        // Given no order, a new manager refuses at once and toasts the failure.
        assertFalse(fresh.launchWxPay(null));
        assertEquals("WeChat payment failed", ShadowToast.getTextOfLatestToast());

        PaymentsP[] order = new PaymentsP[1];
        // An order loaded straight from CommonApi is enough for launchWxPay to run the whole
        // cancelled flow, report included.
        ApiLocator.getAppHost().getCommonApi().loadPayments("recharge/60", new RequestDataCallback<PaymentsP>() {
            @Override
            public void dataCallback(PaymentsP payment) {
                order[0] = payment;
            }
        });
        waitFor(() -> order[0] != null);
        assertTrue(fresh.launchWxPay(order[0]));
        waitForToast("WeChat payment cancelled");
        waitFor(() -> backend.state.getAsJsonArray("pay_errors").size() == 1);
        assertEquals("-2", payError(0).get(2).getAsString());
    }

    @Test
    public void errorCodesMapToTheirReports() {
        int[] codes = {-1, -4, -9999, -7};
        String[][] reports = {{"-1", "-1"}, {"-4", "-1000"}, {"-9999", "-1000"}, {"-10000", "-1000"}};
        // Each report is awaited before the next call, so row i belongs to codes[i]. Expected
        // mapping: -1 is reported as result -1 with error_code -1. -4 and -9999 keep their
        // error_code but get result -1000. -7 becomes error_code -10000 with result -1000.
        for (int i = 0; i < codes.length; i++) {
            manager.reportError(codes[i]);
            int count = i + 1;
            waitFor(() -> backend.state.getAsJsonArray("pay_errors").size() == count);
        }
        for (int i = 0; i < codes.length; i++) {
            String error = payError(i).get(3).getAsString();
            assertTrue(error, error.contains("\"error_code\":\"" + reports[i][0] + "\""));
            assertEquals(reports[i][1], payError(i).get(2).getAsString());
        }
    }
}
