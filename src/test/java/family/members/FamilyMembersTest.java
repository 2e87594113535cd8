/*
 * Runs FamilyMembersActivity against the backend after signing in; its presenter loads family
 * members page by page into a RecyclerView. The tests cover paging to the last page with no
 * further request, and refreshing back to the first page. They also cover an avatar served from
 * backend files, removing a member by tapping a row, and the empty view.
 */
package family.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import java.io.ByteArrayOutputStream;

import c.m.p2pvideo.BackendTest;
import c.m.p2pvideo.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FamilyMembersTest extends BackendTest {

    /**
     * Signs in first, then waits until the list shows exactly the given number of rows.
     */
    private FamilyMembersActivity open(int rows) {
        signIn();
        FamilyMembersActivity activity = Robolectric.buildActivity(FamilyMembersActivity.class).setup().get();
        waitFor(() -> list(activity).getChildCount() == rows);
        return activity;
    }

    private static RecyclerView list(FamilyMembersActivity activity) {
        return activity.findViewById(R.id.recyclerview);
    }

    private static String nickname(FamilyMembersActivity activity, int row) {
        return ((TextView) list(activity).getChildAt(row).findViewById(R.id.tv_nickname)).getText().toString();
    }

    @Test
    public void pagesThroughTheMembersAndStopsAfterTheLast() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 3×3 PNG is served for user 1002, who is in the first row. A 3-px-wide bitmap in that
        // row's avatar therefore proves the image came from this URL.
        Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        backend.files.put("user/a.png", png.toByteArray());
        backend.state.getAsJsonObject("users").getAsJsonObject("1002").addProperty("avatar_url", backend.url() + "/files/user/a.png");
        FamilyMembersActivity activity = open(4);
        assertEquals("Mike", nickname(activity, 0));
        ImageView avatar = list(activity).getChildAt(0).findViewById(R.id.iv_avatar);
        waitFor(() -> ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 3);
        // Whether the noble badge is visible comes from the backend data: shown on the second row,
        // hidden on the first.
        assertEquals(View.VISIBLE, list(activity).getChildAt(1).findViewById(R.id.iv_noble).getVisibility());
        assertEquals(View.GONE, list(activity).getChildAt(0).findViewById(R.id.iv_noble).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());

        activity.refreshLayout.autoLoadMore();
        waitFor(() -> list(activity).getChildCount() == 6);
        assertEquals("Mia", nickname(activity, 5));
        // The last row hides its divider line.
        assertEquals(View.GONE, list(activity).getChildAt(5).findViewById(R.id.vew_line).getVisibility());
        assertTrue(activity.presenter.getFamily().isLastPaged());

        // backend.calls records every request. The count is unchanged after another load-more, so
        // the presenter sends nothing once the last page is reached.
        int asked = backend.calls.size();
        activity.refreshLayout.autoLoadMore();
        waitFor(() -> !activity.refreshLayout.isLoading());
        assertEquals(asked, backend.calls.size());
        assertEquals(6, activity.presenter.getMembers().size());

        // Refreshing drops the second page, leaving the first page's four members.
        activity.refreshLayout.autoRefresh();
        waitFor(() -> !activity.refreshLayout.isRefreshing());
        assertEquals(4, activity.presenter.getMembers().size());
    }

    @Test
    public void tappingARowRemovesTheMember() {
        FamilyMembersActivity activity = open(4);
        list(activity).getChildAt(0).performClick();
        waitForToast("Removed from the family");
        waitFor(() -> nickname(activity, 0).equals("Anna"));
        assertFalse(backend.state.getAsJsonObject("family").getAsJsonArray("members").toString().contains("1002"));

        // Removing the same member again through the router is refused by the server, and its
        // reason is toasted.
        activity.presenter.getRouter().removeUser(1002);
        waitForToast("Not a member of the family");
    }

    @Test
    public void anEmptyFamilyShowsTheEmptyView() {
        backend.state.getAsJsonObject("family").add("members", new JsonArray());
        FamilyMembersActivity activity = open(0);
        waitFor(() -> activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }
}
