/*
 * Binds the goddess setting menu rows to GoddessSettingPresenter: the row count and each row's
 * data come from the presenter's list, and a tap hands the row's menu back to the presenter's
 * onMenuClick. The adapter keeps no copy of the menus, so it shows whatever that list holds when
 * rows are bound.
 */
package app.goddess.setting;

import android.text.TextUtils;
import android.view.View;

import c.m.p2pvideo.R;

import com.app.model.protocol.bean.TabMenu;

import app.adapter.BaseAdapter;
import app.adapter.BaseViewHolder;

/**
 * The type goddess menu adapter.
 */
public class GoddessMenuAdapter extends BaseAdapter<BaseViewHolder> {

    public GoddessSettingPresenter presenter;

    /**
     * Instantiates a new goddess menu adapter.
     *
     * @param presenter the presenter
     */
    public GoddessMenuAdapter(GoddessSettingPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goddess_setting_menu;
    }

    @Override
    public int getItemCount() {
        // A null menu list counts as zero rows.
        return presenter.getMenus() != null ? presenter.getMenus().size() : 0;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        final TabMenu menu = presenter.getMenu(position);
        // getMenu returns null past the end of the list, so such a row is left unbound.
        if (menu == null) {
            return;
        }

        // 标题
        holder.setText(R.id.tv_title, menu.getTitle());
        // 副标题
        holder.setText(R.id.tv_state, menu.getSub_head());

        // 处理分隔线是否显示
        if (position == getItemCount() - 1) {
            // Only the last row hides its divider; with five menus, position 4 hides it and
            // positions 0 to 3 show it.
            holder.setVisibility(R.id.view_line, View.GONE);
        } else {
            holder.setVisibility(R.id.view_line, View.VISIBLE);
        }

        // 处理右侧箭头是否需要显示
        if (TextUtils.isEmpty(menu.getUrl())) {
            // INVISIBLE rather than GONE keeps the arrow's space in the layout for rows without a
            // URL.
            holder.setVisibility(R.id.iv_right, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.iv_right, View.VISIBLE);
        }

        // The listener captures this row's menu, which is why it is declared final.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onMenuClick(menu);
            }
        });
    }
}
