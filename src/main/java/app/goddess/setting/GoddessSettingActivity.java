/*
 * Connects the do-not-disturb switch, the video dating price buttons and the settings menu list to
 * GoddessSettingPresenter. The presenter loads data in onCreate and answers through the
 * GoddessSettingView methods. The chosen price is remembered here so the confirmation can show it.
 */
package app.goddess.setting;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseActivity;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;
import com.app.views.WLinearLayoutManager;

import java.util.List;

import c.m.p2pvideo.R;

/**
 * 女神设置: 免打扰、视频速配价格和设置菜单
 */
public class GoddessSettingActivity extends BaseActivity implements GoddessSettingView {

    public GoddessSettingPresenter presenter;
    public GoddessMenuAdapter adapter;
    public Switch disturbSwitch;
    public UserOptionP.Price chosenPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goddess_setting);
        presenter = new GoddessSettingPresenter(this);
        disturbSwitch = findViewById(R.id.sw_disturb);
        // A click listener runs after the switch has toggled, so isChecked is the new state.
        // setChecked from showDisturbStatus doesn't fire it, so showing the server's status sends
        // nothing back.
        disturbSwitch.setOnClickListener(v -> presenter.setDisturb(disturbSwitch.isChecked()));
        adapter = new GoddessMenuAdapter(presenter);
        RecyclerView menus = findViewById(R.id.rv_menus);
        menus.setLayoutManager(new WLinearLayoutManager(this));
        menus.setAdapter(adapter);
        presenter.subscribeUserUpdates();
        presenter.loadVideoDatingPrice();
        presenter.loadGoddessMenus();
        presenter.checkPluginUpdate();
    }

    @Override
    public void showDisturbStatus(int disturbStatus) {
        // Status 1 means on; any other value turns the switch off.
        disturbSwitch.setChecked(disturbStatus == 1);
    }

    @Override
    public void showUser(User user) {
        ((TextView) findViewById(R.id.tv_user)).setText(user.getNickname());
        showDisturbStatus(user.getDisturb_status());
    }

    @Override
    public void showPriceOptions(List<UserOptionP.Price> info) {
        LinearLayout prices = findViewById(R.id.ll_prices);
        prices.removeAllViews();
        for (final UserOptionP.Price option : info) {
            Button button = new Button(this);
            button.setText(getString(R.string.price_per_minute, option.getPrice()));
            button.setOnClickListener(v -> {
                // Remembered before saving, since onPriceUpdated reads it to show the price.
                chosenPrice = option;
                presenter.savePrice("video_dating_price", option);
            });
            prices.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    @Override
    public void showMenus(List<TabMenu> menus) {
        // The list argument is not used here; the adapter, built on the presenter, is only told to
        // redraw.
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows chosenPrice rather than anything from key or user, so it expects a price picked on
     * this screen.
     */
    @Override
    public void onPriceUpdated(String key, User user) {
        ((TextView) findViewById(R.id.tv_price)).setText(getString(R.string.video_dating_price) + ": "
                + getString(R.string.price_per_minute, chosenPrice.getPrice()));
    }
}
