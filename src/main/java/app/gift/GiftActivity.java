/*
 * Builds the gift panel from intent extras and leaves loading and sending to GiftPresenter, which
 * answers through the GiftView methods here. A single receiver hides the room button; otherwise
 * the seats become toggle buttons, and the send button targets the selected ones. The chosen gift
 * and count live in this activity and are read when a send button is pressed. Each gift list that
 * arrives redraws the page buttons and the diamond amount, and each sent gift reloads the list.
 */
package app.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.activity.BaseActivity;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GiftP;
import com.app.model.protocol.bean.RechargeOrder;
import com.app.model.protocol.bean.SeatUser;
import com.app.model.protocol.bean.SelectNumber;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserItem;

import java.util.List;

import api.ApiFactory;
import app.gift.presenter.GiftPresenter;
import app.view.contract.GiftView;
import c.m.p2pvideo.R;

/**
 * 礼物面板. Whoever opens it gives the extras "scene_type", "room_id", and either "receiver" (a user
 * as JSON) or "seats" (the room's seats as a JSON array).
 */
public class GiftActivity extends BaseActivity implements GiftView {

    public GiftPresenter presenter;
    /**
     * Null until a gift button is pressed; showGift sets it and enables sending.
     */
    public Gift gift;
    /**
     * The quantity to send, starting at 1 and changed only through showGiftCount.
     */
    public int count = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift);
        presenter = new GiftPresenter(this);
        // The presenter's scene type is set only when this extra is present.
        if (getIntent().hasExtra("scene_type")) {
            presenter.setSceneType(getIntent().getStringExtra("scene_type"));
        }
        presenter.setRoomId(getIntent().getStringExtra("room_id"));
        String receiver = getIntent().getStringExtra("receiver");
        if (receiver != null) {
            // The same JSON is read twice: as a User for sending and as a UserItem for the label.
            presenter.setReceiver(ApiFactory.GSON.fromJson(receiver, User.class));
            showReceiver(ApiFactory.GSON.fromJson(receiver, UserItem.class));
            findViewById(R.id.btn_send_room).setVisibility(View.GONE);
        } else {
            ((Button) findViewById(R.id.btn_send)).setText(R.string.send_to_seats);
            // Without a receiver, the seats extra must hold a JSON array; each seat is keyed by
            // its number.
            for (SeatUser seat : ApiFactory.GSON.fromJson(getIntent().getStringExtra("seats"), SeatUser[].class)) {
                presenter.putSeat(seat.getNumber(), seat);
            }
            showSeats();
        }
        findViewById(R.id.btn_count).setOnClickListener(v -> {
            List<SelectNumber> numbers = presenter.getSelectNumberList();
            int next = 0;
            // Finds the current count and steps to the next entry, wrapping round. With 1, 10 and
            // 66, a count of 10 becomes 66 and 66 becomes 1; a count not in the list restarts at
            // the first entry.
            for (int i = 0; i < numbers.size(); i++) {
                if (numbers.get(i).getNum() == count) {
                    next = (i + 1) % numbers.size();
                }
            }
            showGiftCount(numbers.get(next).getNum());
        });
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            // receiver is the local read in onCreate, so the target stays fixed for the screen's
            // life.
            if (receiver != null) {
                // The count is passed both as text and as a number.
                presenter.sendGiftToUser(gift, String.valueOf(count), count);
            } else {
                presenter.sendSeatGift(presenter.getOptionId(), presenter.getSelectedUserIds(), gift, count);
            }
        });
        // Sends to the whole room; the last two arguments are always empty here.
        findViewById(R.id.btn_send_room).setOnClickListener(v -> presenter.sendGiftToRoom(gift, count, "", ""));
        presenter.loadGifts(presenter.roomId);
        presenter.loadSelectNumbers();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity runs its own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * A button for each seat, marked when selected, and one that selects or clears them all.
     */
    public void showSeats() {
        LinearLayout row = findViewById(R.id.ll_seats);
        row.removeAllViews();
        for (final SeatUser seat : presenter.getSeats().values()) {
            addButton(row, (seat.isSelect() ? "✓" : "") + seat.getNumber(), v -> {
                if (seat.isSelect()) {
                    presenter.deselectSeat(seat);
                } else {
                    presenter.selectSeat(seat);
                }
                // A seat shows as selected only when it wasn't before and holds a user, so an
                // empty seat with user_id 0 never gets the mark.
                seat.setSelect(!seat.isSelect() && seat.getUser_id() > 0);
                // The row is rebuilt from scratch after every change, so the labels always match
                // the flags.
                showSeats();
            });
        }
        addButton(row, getString(R.string.all), v -> {
            // Selects all seats when not all are selected, and clears them otherwise.
            presenter.selectAllSeats(!presenter.isAllSeatsSelected());
            showSeats();
        });
    }

    public void showGiftPage(GiftP page) {
        presenter.setGiftPage(page);
        LinearLayout row = findViewById(R.id.ll_gifts);
        row.removeAllViews();
        for (int i = 0; i < presenter.getGifts().size(); i++) {
            final int position = i;
            Gift g = presenter.getGiftAt(i);
            // The gift is looked up again by position at click time, from the presenter's current
            // list.
            addButton(row, g.getName() + " " + g.getPrice(), v -> showGift(presenter.getGiftAt(position)));
        }
    }

    public void addButton(LinearLayout row, String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setAllCaps(false);
        button.setText(text);
        button.setOnClickListener(listener);
        // Zero width with weight 1 makes all buttons in a row share its width equally.
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    @Override
    public void showGift(Gift gift) {
        this.gift = gift;
        ((TextView) findViewById(R.id.tv_gift)).setText(gift.getName());
        setGiftSendEnabled(true);
        // The count button shows only when there are quantities to choose from.
        setBatchEnabled(!presenter.getSelectNumberList().isEmpty());
    }

    @Override
    public void showReceiver(UserItem item) {
        ((TextView) findViewById(R.id.tv_receiver)).setText(getString(R.string.gift_to, item.getNickname()));
    }

    @Override
    public void showGiftCount(int value) {
        count = value;
        ((Button) findViewById(R.id.btn_count)).setText("×" + value);
    }

    @Override
    public void setBatchEnabled(boolean visible) {
        findViewById(R.id.btn_count).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setGiftSendEnabled(boolean enabled) {
        findViewById(R.id.btn_send).setEnabled(enabled);
        findViewById(R.id.btn_send_room).setEnabled(enabled);
    }

    /**
     * Comes with each gift list: the pages are shown again, the first one chosen the first time.
     */
    @Override
    public void updateDiamondAmount(int amount) {
        ((TextView) findViewById(R.id.tv_diamonds)).setText(getString(R.string.diamonds, amount));
        LinearLayout row = findViewById(R.id.ll_pages);
        row.removeAllViews();
        for (final GiftP page : presenter.getGiftPages()) {
            addButton(row, page.getName(), v -> showGiftPage(page));
        }
        // Later lists keep the page already shown, since currentGiftPage is no longer null.
        if (presenter.currentGiftPage == null && !presenter.getGiftPages().isEmpty()) {
            showGiftPage(presenter.getGiftPages().get(0));
        }
    }

    @Override
    public void showBalance(RechargeOrder.Balance balance) {
        ((TextView) findViewById(R.id.tv_diamonds)).setText(getString(R.string.diamonds, balance.getAmount()));
    }

    @Override
    public void onGiftSent(Gift gift) {
        ((TextView) findViewById(R.id.tv_result)).setText(getString(R.string.gift_sent, gift.getName(), count));
        // Reloading the list also redraws the diamond amount through updateDiamondAmount.
        presenter.loadGifts(presenter.roomId);
    }
}
