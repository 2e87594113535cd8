/*
 * Drives RelationActivity against the backend. Its tabs (0 fans, 1 follows, 2 visitors in these
 * tests) each put a list fragment into fl_content, and that fragment loads users page by page. The
 * tests cover paging, refreshing back to the first page, the empty view, and a follow round trip
 * checked against server state. They also check that a page answered after its tab or screen is
 * gone is dropped without error.
 */
package cm.a.relation.ship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.google.gson.JsonArray;

import c.m.p2pvideo.BackendTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RelationTest extends BackendTest {

    private RelationActivity activity;

    private RelationActivity open() {
        activity = Robolectric.buildActivity(RelationActivity.class).setup().get();
        return activity;
    }

    /**
     * Clicks the tab, then waits until the list shows exactly the given number of rows with no
     * load running, so callers always get a settled page.
     */
    private BaseFragment tab(int index, int rows) {
        ((LinearLayout) activity.findViewById(R.id.ll_tabs)).getChildAt(index).performClick();
        // The fragment is looked up before any looper turn, so this relies on the tab click having
        // already committed the new fragment.
        BaseFragment fragment = (BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        waitFor(() -> list(fragment).getChildCount() == rows && !fragment.smartRefreshLayout.isLoading());
        return fragment;
    }

    private static RecyclerView list(BaseFragment fragment) {
        return (RecyclerView) fragment.findViewById(R.id.recyclerview);
    }

    private static TextView rowText(BaseFragment fragment, int row, int id) {
        // getChildAt counts attached row views, not adapter positions, so a row index is only
        // valid while every row fits on screen.
        return list(fragment).getChildAt(row).findViewById(id);
    }

    @Test
    public void eachListLoadsItsUsersPageByPage() {
        open();
        BaseFragment fans = tab(0, 4);
        // The first page holds four rows and loading more adds one, making five. The next
        // load-more is not loading straight afterwards, so no further page is requested.
        // Refreshing then drops back to the four-row first page.
        fans.smartRefreshLayout.autoLoadMore();
        waitFor(() -> list(fans).getChildCount() == 5);
        assertEquals("Leo", rowText(fans, 4, R.id.tv_nickname).getText().toString());
        fans.smartRefreshLayout.autoLoadMore();
        assertFalse(fans.smartRefreshLayout.isLoading());
        fans.smartRefreshLayout.autoRefresh();
        waitFor(() -> !fans.smartRefreshLayout.isRefreshing() && list(fans).getChildCount() == 4);

        BaseFragment follows = tab(1, 1);
        assertEquals("Anna", rowText(follows, 0, R.id.tv_nickname).getText().toString());
        // In the follows list the follow button is hidden.
        assertEquals(View.GONE, rowText(follows, 0, R.id.tv_follow).getVisibility());
        BaseFragment visitors = tab(2, 2);
        assertEquals("Mia", rowText(visitors, 1, R.id.tv_nickname).getText().toString());
        assertEquals(View.GONE, visitors.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void anEmptyListShowsTheEmptyView() {
        // Emptying the visitor array before opening makes the server answer with an empty page.
        backend.state.getAsJsonObject("relations").add("visitor", new JsonArray());
        open();
        BaseFragment visitors = tab(2, 0);
        waitFor(() -> visitors.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void followingFromTheFansListUpdatesTheRow() {
        open();
        BaseFragment fans = tab(0, 4);
        TextView mike = rowText(fans, 0, R.id.tv_follow);
        assertEquals("Follow", mike.getText().toString());
        mike.performClick();
        waitForToast("Followed");
        assertEquals("Following", rowText(fans, 0, R.id.tv_follow).getText().toString());
        assertTrue(rowText(fans, 0, R.id.tv_follow).isActivated());
        // The backend's follow list must now hold id 1002, which shows the click reached the
        // server and did not just change the row.
        assertTrue(backend.state.getAsJsonObject("relations").getAsJsonArray("follow").toString().contains("1002"));

        rowText(fans, 1, R.id.tv_follow).performClick();
        waitForToast("Unfollowed");
        assertEquals("Follow", rowText(fans, 1, R.id.tv_follow).getText().toString());

        // a refused follow puts the row back and toasts the reason
        backend.state.getAsJsonObject("users").remove("1004");
        rowText(fans, 2, R.id.tv_follow).performClick();
        waitForToast("Can't follow this user");
        assertEquals("Follow", rowText(fans, 2, R.id.tv_follow).getText().toString());
    }

    @Test
    public void aPageArrivingForATabNoLongerShownIsDropped() {
        ActivityController<RelationActivity> screen = Robolectric.buildActivity(RelationActivity.class).setup();
        activity = screen.get();
        // a fans page is on its way when the follows tab replaces it
        tab(0, 4).smartRefreshLayout.autoRefresh();
        assertEquals("Anna", rowText(tab(1, 1), 0, R.id.tv_nickname).getText().toString());
        // the visitors page is on its way when the screen is left
        ((LinearLayout) activity.findViewById(R.id.ll_tabs)).getChildAt(2).performClick();
        // The screen is destroyed while the visitors request is still pending. settle then runs
        // the looper so the late answer is delivered, and the test passes if nothing throws.
        screen.pause().stop().destroy();
        settle();
    }
}
