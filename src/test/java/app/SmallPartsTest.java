/*
 * Unit tests for small parts, one behaviour each. LoginResult maps its fields to states 1 to 3.
 * LogPrinter writes info at DEBUG under the tag and errors under the tag plus " error", appending
 * the exception's message. InstanceProvider is a singleton that resolves through a replaceable
 * delegate, and null when there is none. ProgressDirectionMap numbers each gradient direction 1 to
 * 4 by ordinal.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.util.Log;

import com.mikhaellopez.circularprogressbar.CircularProgressBar.GradientDirection;

import java.util.List;

import app.log.LogPrinter;
import app.login.state.LoginResult;
import app.progress.util.ProgressDirectionMap;
import app.provider.InstanceProvider;
import manager.Manager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {

    @Test
    public void loginResultHasThreeStates() {
        LoginResult result = new LoginResult();
        result.loggedIn = true;
        result.sessionKey = "key";
        // Logged in with a non-empty session key gives state 1.
        assertEquals(1, result.getLoginState());
        result.sessionKey = "";
        // An empty session key drops it to 2 even while logged in.
        assertEquals(2, result.getLoginState());
        result.loggedIn = false;
        result.message = "APPKEY_ERROR";
        // Not logged in with message "APPKEY_ERROR" gives 3; the next assertion shows any other
        // message gives 2.
        assertEquals(3, result.getLoginState());
        result.message = "other";
        assertEquals(2, result.getLoginState());
    }

    @Test
    public void logPrinterWritesToMLog() {
        LogPrinter printer = new LogPrinter();
        printer.info("tag", "hello");
        printer.error("tag", "failed: ", new RuntimeException("boom"));
        List<ShadowLog.LogItem> debug = ShadowLog.getLogsForTag("tag");
        assertEquals(Log.DEBUG, debug.get(0).type);
        assertEquals("hello", debug.get(0).msg);
        // Errors go to a separate tag, and the message ends with the exception's own message, so
        // "failed: " and "boom" become "failed: boom".
        ShadowLog.LogItem error = ShadowLog.getLogsForTag("tag error").get(0);
        assertEquals(Log.ERROR, error.type);
        assertEquals("failed: boom", error.msg);
    }

    @Test
    public void instanceProviderResolvesThroughItsDelegate() {
        InstanceProvider provider = InstanceProvider.getInstance();
        assertSame(provider, InstanceProvider.getInstance());
        // With no delegate, resolve returns null instead of failing.
        provider.delegate = null;
        assertNull(provider.resolve());
        Manager manager = new Manager();
        provider.delegate = () -> manager;
        assertSame(manager, provider.resolve());
    }

    @Test
    public void progressDirectionMapNumbersEachDirection() {
        int[] map = ProgressDirectionMap.GRADIENT_DIRECTION_CASES;
        // One entry per enum constant, indexed by ordinal, so a new direction without an entry
        // breaks this test.
        assertEquals(GradientDirection.values().length, map.length);
        assertEquals(1, map[GradientDirection.LEFT_TO_RIGHT.ordinal()]);
        assertEquals(2, map[GradientDirection.RIGHT_TO_LEFT.ordinal()]);
        assertEquals(3, map[GradientDirection.TOP_TO_BOTTOM.ordinal()]);
        assertEquals(4, map[GradientDirection.BOTTOM_TO_END.ordinal()]);
    }
}
