/*
 * Shows a family's member list. onCreate builds the presenter, gives it the family id from the
 * intent and the current user's id, wires an adapter that reads from the presenter, and starts the
 * first refresh. Pull-down calls presenter.refresh and pull-up calls presenter.loadMore. The
 * presenter then calls back setEmpty and requestDataFinish to update the empty label and stop the
 * spinners.
 */
package family.members;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseActivity;
import com.app.views.WLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import c.m.p2pvideo.R;

/**
 * 家族成员, 下拉刷新、上拉加载更多; 打开它的页面用 extra "family_id" 指定家族
 */
public class FamilyMembersActivity extends BaseActivity implements FamilyMembersView {

    public FamilyMembersPresenter presenter;
    public FamilyMemberAdapter adapter;
    public SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frg_au_fans);
        presenter = new FamilyMembersPresenter(this);
        // Both ids are passed as strings, and a missing extra passes null as the family id.
        presenter.setIds(getIntent().getStringExtra("family_id"), String.valueOf(presenter.getUser().getId()));
        adapter = new FamilyMemberAdapter(presenter);
        RecyclerView list = findViewById(R.id.recyclerview);
        list.setLayoutManager(new WLinearLayoutManager(this));
        list.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(layout -> presenter.refresh());
        refreshLayout.setOnLoadMoreListener(layout -> presenter.loadMore());
        // This runs last, after refreshLayout is assigned, because requestDataFinish dereferences
        // that field.
        presenter.refresh();
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // Both indicators are stopped because this one method ends both a refresh and a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void setEmpty(boolean isEmpty) {
        findViewById(R.id.tv_empty).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        // The list is redrawn in full, whether or not it is empty.
        adapter.notifyDataSetChanged();
    }
}
