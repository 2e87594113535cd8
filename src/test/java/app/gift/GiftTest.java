/*
 * Exercises the gift panel against the backend that BackendTest runs. Each test signs in, opens
 * GiftActivity from one of the launcher's gift entries, and selects or sends through views or the
 * presenter. It then checks both the screen and the entries the backend stored under
 * gifts_received. Sending is asynchronous, so every step that depends on an answer waits for a
 * visible change such as the diamond count; event-bus posts are checked at once.
 */
package app.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.model.protocol.bean.RechargeOrder;
import com.app.model.protocol.bean.SeatUser;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;

import api.ApiFactory;
import app.gift.presenter.GiftPresenter;
import c.m.p2pvideo.BackendTest;
import c.m.p2pvideo.LauncherActivity;
import c.m.p2pvideo.R;
import event.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GiftTest extends BackendTest {

    /**
     * inRoom picks which launcher entry is tapped, and the intent it starts is captured and used
     * to build the activity. The method returns only once the gift row has three children and the
     * count list is filled, so no test clicks before the data has loaded.
     */
    private ActivityController<GiftActivity> open(boolean inRoom) {
        LauncherActivity launcher = signIn();
        if (inRoom) {
            launcher.openGiftsInRoom(null);
        } else {
            launcher.openGiftsForUser(null);
        }
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        ActivityController<GiftActivity> controller = Robolectric.buildActivity(GiftActivity.class, intent).setup();
        waitFor(() -> row(controller.get(), R.id.ll_gifts).getChildCount() == 3 && !controller.get().presenter.getSelectNumberList().isEmpty());
        return controller;
    }

    private static LinearLayout row(GiftActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static String text(GiftActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the index-th send stored in the backend's state. The tests rely on this array starting
     * empty, so the first send of a test is at index 0.
     */
    private JsonObject received(int index) {
        return backend.state.getAsJsonArray("gifts_received").get(index).getAsJsonObject();
    }

    @Test
    public void sendsToTheReceiverFromAChosenPage() {
        GiftActivity activity = open(false).get();
        assertEquals("To Mike", text(activity, R.id.tv_receiver));
        assertEquals("Diamonds: 1000", text(activity, R.id.tv_diamonds));
        // Page 1 is the second page. Its first gift costs 300, so one send takes the balance from
        // 1000 to 700.
        row(activity, R.id.ll_pages).getChildAt(1).performClick();
        assertEquals("Crown 300", ((TextView) row(activity, R.id.ll_gifts).getChildAt(0)).getText().toString());
        row(activity, R.id.ll_gifts).getChildAt(0).performClick();
        activity.findViewById(R.id.btn_send).performClick();
        waitFor(() -> text(activity, R.id.tv_diamonds).equals("Diamonds: 700"));
        assertEquals("Sent Crown ×1", text(activity, R.id.tv_result));
        assertEquals("1002", received(0).get("receiver").getAsString());
        assertEquals("11", received(0).get("gift_id").getAsString());
    }

    @Test
    public void sendsToTheSelectedSeatsAndToTheRoom() {
        GiftActivity activity = open(true).get();
        LinearLayout seats = row(activity, R.id.ll_seats);
        // The last child of the seat row selects every occupied seat. The ids may come out in
        // either order, hence the regex, and each id carries a trailing comma.
        seats.getChildAt(seats.getChildCount() - 1).performClick();
        assertTrue(activity.presenter.getSelectedUserIds().matches("(1002,1003,|1003,1002,)"));
        row(activity, R.id.ll_gifts).getChildAt(1).performClick();
        // The count button sets the amount to 10, which both the result text and the stored num
        // then show.
        activity.findViewById(R.id.btn_count).performClick();
        activity.findViewById(R.id.btn_send).performClick();
        // This send takes the balance from 1000 to 800, and the room send below brings it to 700.
        waitFor(() -> text(activity, R.id.tv_diamonds).equals("Diamonds: 800"));
        assertEquals("Sent Kiss ×10", text(activity, R.id.tv_result));
        // Reading index 1 here and index 2 for the room send means the two-seat send stored two
        // entries.
        assertEquals("full_voice_room", received(1).get("scope").getAsString());
        assertEquals(10, received(1).get("num").getAsInt());

        activity.findViewById(R.id.btn_send_room).performClick();
        waitFor(() -> text(activity, R.id.tv_diamonds).equals("Diamonds: 700"));
        // The room send addresses the room as room:1 and uses the voice_room scope, unlike the
        // full_voice_room scope of the seat send.
        assertEquals("room:1", received(2).get("receiver").getAsString());
        assertEquals("voice_room", received(2).get("scope").getAsString());
    }

    @Test
    public void anOrderEventShowsTheDiamondBalanceUntilThePanelCloses() {
        ActivityController<GiftActivity> controller = open(false);
        GiftActivity activity = controller.get();
        // Each post is checked right after it with no waiting, so the test relies on delivery
        // happening during post. An order whose balance has account_type 2 leaves the diamond
        // count alone; only type 1 replaces it, as with 5000 below.
        EventBus.getInstance().post("order", Collections.singletonList(order(2, 50)));
        assertEquals("Diamonds: 1000", text(activity, R.id.tv_diamonds));
        EventBus.getInstance().post("order", Collections.singletonList(order(1, 5000)));
        assertEquals("Diamonds: 5000", text(activity, R.id.tv_diamonds));
        // After destroy the activity no longer reacts to order events, so the last post leaves
        // 5000 on screen.
        controller.destroy();
        EventBus.getInstance().post("order", Collections.singletonList(order(1, 1)));
        assertEquals("Diamonds: 5000", text(activity, R.id.tv_diamonds));
    }

    private static RechargeOrder order(int accountType, int amount) {
        return ApiFactory.GSON.fromJson("{\"balance\": {\"account_type\": " + accountType + ", \"amount\": " + amount + "}}", RechargeOrder.class);
    }

    @Test
    public void refusedSendToastsItsReason() {
        GiftActivity activity = open(false).get();
        // The balance is zeroed in the backend after the panel has loaded. The screen still shows
        // diamonds while the server refuses the send.
        backend.currentUser().addProperty("diamond_amount", 0);
        row(activity, R.id.ll_gifts).getChildAt(0).performClick();
        activity.findViewById(R.id.btn_send).performClick();
        waitForToast("Not enough diamonds");
        // A refused send leaves the result line empty.
        assertEquals("", text(activity, R.id.tv_result));
    }

    @Test
    public void familyChatLoadsByType() {
        GiftPresenter presenter = open(false).get().presenter;
        // Scene type and option id must be set before loadGifts, which then returns a single noble
        // page.
        presenter.setSceneType("familychat");
        presenter.setOptionId("noble");
        presenter.loadGifts("1");
        waitFor(() -> presenter.getGiftPages().size() == 1);
        assertTrue(presenter.getGiftPages().get(0).isNoble());
    }

    @Test
    public void eachSceneSendsToItsScope() {
        GiftActivity activity = open(true).get();
        String[][] scopes = {{"live", "room"}, {"groupchat", "group"}, {"groupmember", "group"},
                {"familychat", "family"}, {"full_voice_room", "voice_room"}, {"normal", "normal"}};
        JsonArray sent = backend.state.getAsJsonArray("gifts_received");
        for (int i = 0; i < scopes.length; i++) {
            activity.presenter.setSceneType(scopes[i][0]);
            // Each pass sends one gift to one receiver, so the stored list grows by exactly one
            // and count names the size to wait for. sent is the array held in the backend's state,
            // so its size shows new entries without being read again.
            activity.presenter.sendGiftToRoom(activity.presenter.getGiftAt(0), 1, "1002", "");
            int count = i + 1;
            waitFor(() -> sent.size() == count);
            assertEquals(scopes[i][1], received(i).get("scope").getAsString());
        }
    }

    @Test
    public void seatSelectionRulesAndGiftPositions() {
        GiftPresenter presenter = open(true).get().presenter;
        // Seat 3 has no user, so selecting it on its own adds no id.
        SeatUser empty = presenter.getSeat(3);
        presenter.selectSeat(empty);
        assertEquals("", presenter.getSelectedUserIds());
        presenter.selectAllSeats(true);
        assertTrue(presenter.isAllSeatsSelected());
        assertTrue(empty.isSelect());
        // Select-all marks every seat, including the empty one, but only the two occupied seats
        // enter selectedSeats.
        assertEquals(2, presenter.selectedSeats.size());
        presenter.deselectSeat(presenter.getSeat(1));
        // Removing seat 1 leaves only 1003, still with its trailing comma.
        assertEquals("1003,", presenter.getSelectedUserIds());
        presenter.selectAllSeats(false);
        assertFalse(presenter.isAllSeatsSelected());
        assertEquals("", presenter.getSelectedUserIds());

        // A position below zero or equal to the list's size returns null rather than throwing.
        assertNull(presenter.getGiftAt(-1));
        assertNull(presenter.getGiftAt(presenter.getGifts().size()));
    }
}
