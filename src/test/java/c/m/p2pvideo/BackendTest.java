/*
 * Starts a new Backend before each test, points ApiFactory at its URL and stops it afterwards, so
 * every subclass test runs against fresh server state. The static helpers drive Robolectric's main
 * looper, which is where network answers are delivered. waitFor is the core helper: signIn,
 * waitForToast and settle are all built on it.
 */
package c.m.p2pvideo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.app.model.RuntimeData;

import api.ApiFactory;
import backend.Backend;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Starts the backend stand-in in-process for each test and points the app at it. */
public abstract class BackendTest {

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend(0);
        ApiFactory.setBaseUrl(backend.url());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Starts the app as a person does: the launcher loads the signed-in user. */
    public static LauncherActivity signIn() {
        // Clearing the user first makes the wait below see the launcher's own load, not a user
        // left over from an earlier test.
        RuntimeData.getInstance().setUser(null);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitFor(() -> RuntimeData.getInstance().getUser() != null);
        return launcher;
    }

    /** Runs the main looper until a toast has said text. */
    public static void waitForToast(String text) {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /**
     * Runs the main looper, where the answers arrive, until the condition holds; its clock moves on
     * a frame each turn, so delayed tasks and layout passes run too.
     */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline uses wall-clock time, not looper time. Each turn advances the looper clock
        // by 16 ms and checks the condition only after the idle, so even a condition that is
        // already true costs one frame.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, so the loop ends here.
                fail("timed out");
            }
            try {
                // Sleeping gives real time to the threads answering requests between looper turns.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper for a while, so that requests in flight are answered. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        // The condition ignores the app, so settle always runs for one full second of real time.
        // That is well inside waitFor's ten-second deadline, so settle never fails.
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
