/*
 * Checks the goddess settings screen against the backend. After loading, the screen shows the
 * user, three price choices and three menu rows. Toggling do-not-disturb writes both the backend
 * user and the RuntimeData user, and picking a price writes the backend user. open() waits for all
 * three loads because each comes back asynchronously.
 */
package app.goddess.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.model.RuntimeData;

import c.m.p2pvideo.BackendTest;
import c.m.p2pvideo.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoddessSettingTest extends BackendTest {

    private GoddessSettingActivity open() {
        signIn();
        GoddessSettingActivity activity = Robolectric.buildActivity(GoddessSettingActivity.class).setup().get();
        waitFor(() -> ((LinearLayout) activity.findViewById(R.id.ll_prices)).getChildCount() == 3
                && activity.adapter.getItemCount() == 3 && ((TextView) activity.findViewById(R.id.tv_user)).length() > 0);
        return activity;
    }

    @Test
    public void settingsLoadToggleChoosePriceAndOpenMenus() {
        GoddessSettingActivity activity = open();
        waitForToast("The goddess plugin 1.2 is available");
        assertEquals("Lily", ((TextView) activity.findViewById(R.id.tv_user)).getText().toString());

        // The click goes to the backend first. The toast, the checked state and both stored values
        // are read only after the backend has answered.
        activity.disturbSwitch.performClick();
        waitForToast("Do not disturb is on");
        assertTrue(activity.disturbSwitch.isChecked());
        assertEquals(1, backend.currentUser().get("disturb_status").getAsInt());
        assertEquals(1, RuntimeData.getInstance().getUser().getDisturb_status());

        LinearLayout prices = activity.findViewById(R.id.ll_prices);
        assertEquals("60/min", ((TextView) prices.getChildAt(1)).getText().toString());
        // The second price row holds 60. Choosing it saves 60 as the video dating price and
        // rewrites the summary line.
        prices.getChildAt(1).performClick();
        waitForToast("Saved");
        assertEquals("60", backend.currentUser().get("video_dating_price").getAsString());
        assertEquals("Video dating price: 60/min", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());

        RecyclerView menus = activity.findViewById(R.id.rv_menus);
        // The last menu row hides its divider and arrow, and tapping it starts nothing. The first
        // row, by contrast, opens a VIEW intent on a help address.
        View last = menus.getChildAt(2);
        assertEquals(View.GONE, last.findViewById(R.id.view_line).getVisibility());
        assertEquals(View.INVISIBLE, last.findViewById(R.id.iv_right).getVisibility());
        last.performClick();
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        menus.getChildAt(0).performClick();
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://help.example/goddess-rules", opened.getDataString());

        // a second load shows each menu once
        activity.presenter.loadGoddessMenus();
        // settle() lets the reload finish. The count staying at 3 shows that the adapter replaces
        // its rows instead of appending to them.
        settle();
        assertEquals(3, activity.adapter.getItemCount());
    }

    @Test
    public void errorAnswerToastsItsReasonAndFailedDisturbShowsOff() {
        // Removing the option before the activity starts makes the backend answer the price
        // request with an error. The error is shown as a toast, and the price row stays empty.
        // This test does not sign in first.
        backend.state.getAsJsonObject("user_options").remove("video_dating_price");
        GoddessSettingActivity activity = Robolectric.buildActivity(GoddessSettingActivity.class).setup().get();
        waitForToast("No options named video_dating_price");
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.ll_prices)).getChildCount());

        activity.disturbSwitch.setChecked(true);
        // With the backend stopped the request fails, and the switch must end unchecked.
        backend.stop();
        activity.presenter.setDisturb(false);
        waitFor(() -> !activity.disturbSwitch.isChecked());
        assertFalse(activity.disturbSwitch.isChecked());
    }
}
