/*
 * Binds each row straight from presenter.getUsers(), so the rows show the presenter's live list
 * and the item count follows its size. The follow button appears only when the presenter's type is
 * "fans". Clicks go to presenter.toggleFollow with the row's current adapter position.
 */
package fanslist;

import android.view.View;

import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;

import adapter.BaseAdapter;
import adapter.BaseViewHolder;
import cm.a.relation.ship.R;

/**
 * The rows of a relation list: avatar, nickname and, in the fans list, the follow button.
 */
public class RelationAdapter extends BaseAdapter<BaseViewHolder> {

    public RelationPresenter presenter;

    public RelationAdapter(RelationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_au_relation;
    }

    @Override
    public int getItemCount() {
        // The presenter's list must change before notify is called, since the count is read from
        // it on every call.
        return presenter.getUsers().size();
    }

    @Override
    public void onBindItem(final BaseViewHolder holder, int position) {
        User user = presenter.getUsers().get(position);
        holder.setImage(R.id.iv_avatar, user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()));
        holder.setText(R.id.tv_nickname, user.getNickname());
        // Follow and visitor presenters use other types, so their rows keep the button hidden,
        // although its text and activated state are still set.
        holder.setVisibility(R.id.tv_follow, "fans".equals(presenter.type) ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_follow, holder.itemView.getContext().getString(user.isFollowed() ? R.string.following : R.string.follow));
        holder.getView(R.id.tv_follow).setActivated(user.isFollowed());
        // The position is read when the click happens, not captured at bind time, so the click
        // targets wherever the row sits at that moment.
        holder.getView(R.id.tv_follow).setOnClickListener(v -> presenter.toggleFollow(holder.getAdapterPosition()));
    }
}
