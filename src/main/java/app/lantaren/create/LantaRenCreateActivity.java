/*
 * Room-creation screen that hands all input to LantaRenCreatePresenter. It passes an optional
 * scene type from the intent at start, then on each button press the title, password, city, seat
 * count and volume read from text fields. The presenter answers through onRoomCreated, which shows
 * the new room's id and title.
 */
package app.lantaren.create;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.app.activity.BaseActivity;
import com.app.model.protocol.bean.FamilyVoiceRoomP;

import c.m.p2pvideo.R;

/**
 * 创建语音房; 打开它的页面可以用 extra "scene_type" 指定场景
 */
public class LantaRenCreateActivity extends BaseActivity implements LantaRenCreateView {

    public LantaRenCreatePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lantaren_create);
        presenter = new LantaRenCreatePresenter(this);
        // Set only when the extra exists, so otherwise the presenter keeps whatever scene type it
        // already had.
        if (getIntent().hasExtra("scene_type")) {
            presenter.setSceneType(getIntent().getStringExtra("scene_type"));
        }
        findViewById(R.id.btn_create).setOnClickListener(v -> {
            // Title and password go in before createRoom, so that call sees the values typed at
            // this press.
            presenter.setTitle(textOf(R.id.et_title));
            presenter.setPassword(textOf(R.id.et_password));
            presenter.createRoom(textOf(R.id.et_city), numberOf(R.id.et_seats), numberOf(R.id.et_volume));
        });
    }

    public String textOf(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    public int numberOf(int id) {
        try {
            // The text is trimmed first, so " 8 " gives 8, while "", "abc" or an out-of-range
            // value such as 99999999999 all fall to 0.
            return Integer.parseInt(textOf(id));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onRoomCreated(FamilyVoiceRoomP roomInfo) {
        ((TextView) findViewById(R.id.tv_room)).setText(getString(R.string.room_created, roomInfo.getId(), roomInfo.getTitle()));
    }
}
