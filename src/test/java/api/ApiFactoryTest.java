/*
 * Runs the API layer against the backend that BackendTest provides. Requests are asynchronous, so
 * each test sets atomics inside the callback and waits on them with waitFor before asserting. The
 * tests show that the current user arrives on the main looper, that a failed request hands the
 * callback null and checkResponse turns it into the network prompt, and that LauncherActivity
 * stores and shows the signed-in user. They also show what ApiLocator hands out.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;

import com.app.activity.BaseActivity;
import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.User;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.view.contract.BaseView;
import c.m.p2pvideo.BackendTest;
import c.m.p2pvideo.LauncherActivity;
import c.m.p2pvideo.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import presenter.BasePresenter;

@RunWith(RobolectricTestRunner.class)
public class ApiFactoryTest extends BackendTest {

    @Test
    public void currentUserReachesTheCallbackOnTheMainThread() {
        AtomicReference<User> answer = new AtomicReference<>();
        // Records the looper of the callback's own thread, so the assertion can run later on the
        // test thread.
        AtomicBoolean onMain = new AtomicBoolean();
        ApiFactory.getUserApi().getCurrentUser(new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                onMain.set(Looper.myLooper() == Looper.getMainLooper());
                answer.set(user);
            }
        });
        // Waits until the callback has stored a user.
        waitFor(() -> answer.get() != null);
        assertTrue(onMain.get());
        assertTrue(answer.get().isSuccess());
        // 1001 and "Lily" are the user the test backend serves.
        assertEquals(1001, answer.get().getId());
        assertEquals("Lily", answer.get().getNickname());
    }

    @Test
    public void failedRequestGivesNullAndTheCheckTellsTheView() {
        // With the backend stopped, every request fails and the callback receives null.
        backend.stop();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // A presenter whose only job is the check, with a real activity as its view so the toast
        // can be seen.
        BasePresenter checker = new BasePresenter() {
            @Override
            public BaseView getView() {
                return activity;
            }
        };
        AtomicBoolean called = new AtomicBoolean();
        AtomicReference<Boolean> passed = new AtomicReference<>();
        ApiFactory.getUserApi().getCurrentUser(new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                called.set(true);
                assertNull(user);
                // showPrompt true selects netUnablePrompt, whose toast is asserted below.
                passed.set(checker.checkResponse(user, true));
            }
        });
        waitFor(called::get);
        assertFalse(passed.get());
        assertEquals(activity.getString(R.string.net_unable_prompt), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void launcherLoadsTheSignedInUser() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher stores the user in RuntimeData, so the test waits on that store rather than
        // on a callback.
        waitFor(() -> RuntimeData.getInstance().getUser() != null);
        assertEquals(1001, RuntimeData.getInstance().getUser().getId());
        // The screen text is built from the same user's nickname and id.
        assertEquals("Signed in as Lily (id 1001)", ((TextView) activity.findViewById(R.id.tv_user)).getText().toString());
    }

    @Test
    public void apiLocatorHandsOutTheHostAndTheChatApi() {
        AppHost host = ApiLocator.getAppHost();
        // The host's context is the test application itself.
        assertSame(RuntimeEnvironment.getApplication(), host.getContext());
        assertEquals("", host.getAppConfig().sdks);
        assertTrue(ApiLocator.getChatApiById(1) instanceof ChatApi);
        // a route the backend doesn't serve fails, and the callback hears null
        AtomicBoolean called = new AtomicBoolean();
        // loadChat asks for a route the backend does not answer, so the callback must see null.
        ApiLocator.getMessageApi().loadChat("1", new RequestDataCallback<com.app.model.protocol.bean.Chat>() {
            @Override
            public void dataCallback(com.app.model.protocol.bean.Chat chat) {
                assertNull(chat);
                called.set(true);
            }
        });
        waitFor(called::get);
    }
}
