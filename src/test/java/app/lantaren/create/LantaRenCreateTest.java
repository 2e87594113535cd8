/*
 * Checks room creation from the create screen against the backend. The title, password and city
 * entered are sent, and the stored room carries max_seat 8, volume 50 and scene_type normal. The
 * outcome is recorded under lantaren_create_local in RuntimeData's cache: 1 for a created room, 0
 * for a refused one.
 */
package app.lantaren.create;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.app.model.RuntimeData;
import com.google.gson.JsonObject;

import c.m.p2pvideo.BackendTest;
import c.m.p2pvideo.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LantaRenCreateTest extends BackendTest {

    @Test
    public void createsARoomFromTheInputs() {
        LantaRenCreateActivity activity = Robolectric.buildActivity(LantaRenCreateActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_title)).setText("Night talk");
        ((EditText) activity.findViewById(R.id.et_password)).setText("1234");
        ((EditText) activity.findViewById(R.id.et_city)).setText("Hangzhou");
        // The success toast must appear before the room text and the stored fields are read.
        activity.findViewById(R.id.btn_create).performClick();
        waitForToast("Room created");
        assertEquals("Room 1 created: Night talk", ((TextView) activity.findViewById(R.id.tv_room)).getText().toString());
        // The first room in the backend's state is the one this click created.
        JsonObject room = backend.state.getAsJsonArray("rooms").get(0).getAsJsonObject();
        assertEquals("Hangzhou", room.get("city").getAsString());
        assertEquals("8", room.get("max_seat").getAsString());
        assertEquals("50", room.get("volume").getAsString());
        assertEquals("1234", room.get("password").getAsString());
        assertEquals("normal", room.get("scene_type").getAsString());
        assertEquals(1, RuntimeData.getInstance().getDataCache().get("lantaren_create_local"));
    }

    @Test
    public void refusedRoomWritesZeroAndIsNotShown() {
        LantaRenCreateActivity activity = Robolectric.buildActivity(LantaRenCreateActivity.class).setup().get();
        // With the title left empty, the request is refused with a toast and no room text is
        // shown.
        activity.findViewById(R.id.btn_create).performClick();
        waitForToast("Please enter a room title");
        assertEquals(0, RuntimeData.getInstance().getDataCache().get("lantaren_create_local"));
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_room)).getText().toString());
    }
}
