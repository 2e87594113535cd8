/*
 * Binds one list row per family member, reading both the count and each User from
 * FamilyMembersPresenter rather than holding its own copy. Rows show avatar, nickname, age, noble
 * icon and status text, and tapping a row sends that user's id to removeUser on the presenter's
 * router.
 */
package family.members;

import adapter.BaseAdapter;
import adapter.BaseViewHolder;

import android.view.View;

import bzq.vnui.pccnth.R;

import com.ansen.shape.AnsenTextView;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;

import listener.OnNormalClickListener;

public class FamilyMemberAdapter extends BaseAdapter<BaseViewHolder> {
    public FamilyMembersPresenter presenter;

    public FamilyMemberAdapter(FamilyMembersPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_family_exitnotify_piwx;
    }

    @Override
    public int getItemCount() {
        // Reads the presenter's live list each time, so rows added or cleared by the presenter's
        // callback are counted on the next refresh.
        return presenter.getMembers().size();
    }

    public static FamilyMembersPresenter presenterOf(FamilyMemberAdapter adapter) {
        return adapter.presenter;
    }

    @Override
    public void onBindItem(BaseViewHolder holder, int position) {
        User user = this.presenter.getMember(position);

        // The last argument is the fallback image, chosen from the user's sex.
        holder.setImage(R.id.iv_avatar, user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()));
        holder.setText(R.id.tv_nickname, user.getNickname());
        AnsenTextView textView = (AnsenTextView) holder.getView(R.id.tv_age);
        holder.setNumberText(R.id.tv_age, user.getAge());
        textView.DL6(user.isMan(), true);
        holder.loadImage(R.id.iv_noble, user.getChat_noble_icon_url());
        // The noble icon is loaded for every row but shown only when isNoble is true, so stale
        // images from recycled rows stay hidden.
        holder.setVisibility(R.id.iv_noble, user.isNoble() ? View.VISIBLE : View.GONE);
        // The divider is hidden under the last row
        holder.setVisibility(R.id.vew_line, position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_status, user.getAuth_status_text());
        // user is captured per bound row, so each click removes the member shown at bind time, not
        // whatever is at that position now.
        holder.itemView.setOnClickListener(new OnNormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                presenterOf(FamilyMemberAdapter.this).getRouter().removeUser(user.getId());
            }
        });


    }


}
