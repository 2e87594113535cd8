/*
 * Fetches the current user once on create and handles the reply in three ways. A null reply means
 * the request failed and shows the no-network prompt. A successful reply is stored in RuntimeData
 * and then shown. An error reply toasts its reason. The button handlers open an activity named by
 * the view's tag, or open GiftActivity with fixed extras for a single receiver or for a room.
 */
package c.m.p2pvideo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.activity.BaseActivity;
import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.User;

import api.ApiFactory;
import app.gift.GiftActivity;
import app.view.contract.UserView;

/**
 * Loads the signed-in user into the runtime data and opens each screen.
 */
public class LauncherActivity extends BaseActivity implements UserView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        ApiFactory.getUserApi().getCurrentUser(new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                if (user == null) {
                    netUnablePrompt();
                } else if (user.isSuccess()) {
                    // Stored before showUser, so any screen that reads RuntimeData afterwards sees
                    // this same user.
                    RuntimeData.getInstance().setUser(user);
                    showUser(user);
                } else {
                    // BaseActivity.showToast skips null or empty text, so an error reply without a
                    // reason shows nothing.
                    showToast(user.getError_reason());
                }
            }
        });
    }

    /**
     * A screen button's tag names the activity it opens.
     */
    public void openScreen(View button) {
        // The tag must be a String holding the full class name of an activity in this app's
        // package. A non-String tag throws ClassCastException, and an unknown class makes
        // startActivity throw ActivityNotFoundException.
        startActivity(new Intent().setClassName(this, (String) button.getTag()));
    }

    public void openGiftsForUser(View button) {
        startActivity(new Intent(this, GiftActivity.class).putExtra("receiver", getString(R.string.demo_receiver)));
    }

    public void openGiftsInRoom(View button) {
        // The room variant sends scene_type, room_id and seats together, where the method above
        // sends only receiver.
        startActivity(new Intent(this, GiftActivity.class).putExtra("scene_type", "full_voice_room")
                .putExtra("room_id", "1").putExtra("seats", getString(R.string.demo_seats)));
    }

    @Override
    public void showUser(User user) {
        ((TextView) findViewById(R.id.tv_user)).setText(getString(R.string.signed_in_as, user.getNickname(), user.getId()));
    }
}
