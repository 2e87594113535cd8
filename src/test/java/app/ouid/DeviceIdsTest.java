/*
 * Checks device-identifier lookup. The ouid helper refuses to work until the SDK flag is set and
 * init() has run, and then returns a stable 36-character id. Two connection callbacks pass the ids
 * they read from a service to a provider, which reports them through the ProviderCallback. Each
 * report becomes one line: supported, a space, then oaid|vaid|aaid.
 */
package app.ouid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.bun.miitmdid.provider.ProviderCallback;
import com.bun.miitmdid.provider.freeme.FreemeProvider;
import com.bun.miitmdid.provider.freeme.FreemeConnectCallback;
import com.bun.miitmdid.provider.lenovo.LenovoProvider;
import com.bun.miitmdid.provider.lenovo.LenovoConnectCallback;

import java.util.ArrayList;
import java.util.List;

import XI.XI.K0.K0;
import XI.vs.K0.XI_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sdk.SdkState;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdsTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final List<String> results = new ArrayList<>();
    private final ProviderCallback callback = (supported, oaid, vaid, aaid) -> results.add(supported + " " + oaid + "|" + vaid + "|" + aaid);

    @Test
    public void ouidIsRefusedBeforeInitAndKeptAfter() {
        // The flag is static, so it is reset here in case another test left it set.
        SdkState.initialized = false;
        try {
            OuidHelper.getOuid(context);
            fail();
        } catch (RuntimeException expected) {
            assertEquals("SDK Need Init First!", expected.getMessage());
        }
        OuidHelper.init(context);
        // After init the check result is true, and each call returns the same ouid.
        assertTrue(OuidHelper.getCheckResult());
        String ouid = OuidHelper.getOuid(context);
        assertEquals(36, ouid.length());
        assertEquals(ouid, OuidHelper.getOuid(context));
    }

    /**
     * Builds a helper around the given service object, with the application context and a
     * connection whose callbacks do nothing.
     */
    private K0 freemeHelper(uH0.uH0_2 service) {
        K0 helper = new K0();
        helper.K0 = service;
        helper.XI = context;
        helper.xo = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        return helper;
    }

    @Test
    public void aFreemeConnectionStoresTheIdsAndReturnsThem() {
        FreemeProvider provider = new FreemeProvider("c.m.p2pvideo", callback);
        new FreemeConnectCallback(provider, freemeHelper(new uH0.uH0_2() {
            @Override
            public String getOAID() {
                return "oaid-1";
            }

            @Override
            public String getVAID() throws RemoteException {
                // A RemoteException from the vaid read shows up as an empty vaid, while oaid and
                // aaid are still reported.
                throw new RemoteException("vendor service died");
            }

            @Override
            public String getAAID(String packageName) {
                // The aaid read receives the package name that was given to the provider.
                return "aaid-" + packageName;
            }
        })).connectSuccess(true);
        // A helper with a null service reports nothing, so results keeps a single line.
        new FreemeConnectCallback(provider, freemeHelper(null)).connectSuccess(true);
        assertEquals(List.of("true oaid-1||aaid-c.m.p2pvideo"), results);
    }

    @Test
    public void aLenovoConnectionStoresTheIdsAndRetriesTheAaid() {
        LenovoProvider provider = new LenovoProvider(callback);
        XI_2 helper = new XI_2();
        helper.XI = context;
        helper.K0 = new Kr2.uH0_2() {
            int aaidCalls;

            @Override
            public boolean isSupport() {
                return true;
            }

            @Override
            public String getOAID() {
                // A null oaid is reported as an empty string.
                return null;
            }

            @Override
            public String getVAID(String packageName) {
                // The vaid read receives the application's package name, not the one passed to
                // serviceConnected.
                return "vaid-" + packageName;
            }

            @Override
            public String getAAID(String packageName) {
                // The answer is empty on the first call and aaid-2 afterwards. The reported aaid-2
                // therefore shows that the callback asks again after an empty answer.
                return ++aaidCalls == 1 ? "" : "aaid-2";
            }

            @Override
            public boolean uH0(String packageName) {
                return true;
            }
        };
        new LenovoConnectCallback(provider).serviceConnected("c.m.p2pvideo", helper);
        assertEquals(List.of("true |vaid-" + context.getPackageName() + "|aaid-2"), results);
    }
}
