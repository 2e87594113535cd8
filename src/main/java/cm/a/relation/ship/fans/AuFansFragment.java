/*
 * Shows a paged, pull-to-refresh list in a RecyclerView, with data loaded by the fanslist
 * RelationPresenter and drawn by its RelationAdapter. Pull-to-refresh and the first load both
 * request the first page, and load-more requests the next one. When a request finishes, the
 * presenter's last-page flag is passed back to the base class. The presenter calls back through
 * RelationView to redraw one row's follow button or to toggle the empty placeholder.
 */
package cm.a.relation.ship.fans;


import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cm.a.relation.ship.R;

import com.app.activity.BaseFragment;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.app.views.WLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import fanslist.RelationAdapter;
import fanslist.RelationPresenter;
import fanslist.RelationView;

public class AuFansFragment extends BaseFragment implements RelationView {

    public RelationPresenter presenter;
    public RelationAdapter adapter;
    public RecyclerView recyclerView;
    public View emptyView;
    public WLinearLayoutManager layoutManager;

    /**
     * Created on first use and then cached, so every call returns the same presenter that the
     * adapter and the load callbacks share.
     */
    @Override
    public RelationPresenter getPresenter() {
        if (presenter == null)
            presenter = new RelationPresenter(this);
        return presenter;
    }

    /**
     * Both follow callbacks send R.id.tv_follow as the payload so only that row's follow view is
     * rebound; they do nothing if onCreateContent has not built the adapter yet.
     */
    @Override
    public void updateFollowItem(int position) {
        if (adapter != null) {
            adapter.notifyItemChanged(position, R.id.tv_follow);//可以通过payloads局部刷新
        }
    }

    @Override
    public void refreshFollowItem(int position) {
        if (adapter != null) {
            adapter.notifyItemChanged(position, R.id.tv_follow);//可以通过payloads局部刷新
        }
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.frg_au_fans);
        super.onCreateContent(savedInstanceState);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        emptyView = findViewById(R.id.tv_empty);
        // With no item animator, row changes and inserts show at once without animation.
        recyclerView.setItemAnimator(null);
        layoutManager = new WLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RelationAdapter(presenter);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(1), 0, 0));
    }

    @Override
    public void onFinishRefresh() {
        super.onFinishRefresh();
        if (smartRefreshLayout != null)
            smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        presenter.loadFirstPage();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        presenter.loadNextPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.loadFirstPage();
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // The overload is given the presenter's last-page flag after the base handling has run.
        requestDataFinish(presenter.getPageData().isLastPaged());
    }

    @Override
    public void updateEmptyState(boolean isEmpty) {
        // GONE rather than INVISIBLE keeps the hidden placeholder from taking layout space; the
        // full data-set notify then redraws every row.
        setVisibility(emptyView, isEmpty ? View.VISIBLE : View.GONE);
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
