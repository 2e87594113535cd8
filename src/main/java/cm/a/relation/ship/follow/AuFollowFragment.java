/*
 * Shows a paged, pull-to-refresh list backed by the followlist RelationPresenter and
 * RelationAdapter, inflated from the same frg_au_fans layout as the other list screens. The first
 * load and pull-to-refresh both fetch page one, and load-more fetches the following page. When a
 * request ends, the presenter's last-page flag goes to the base class. This view has no per-row
 * follow callbacks; the presenter only toggles the empty placeholder, which triggers a full list
 * redraw.
 */
package cm.a.relation.ship.follow;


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

import followlist.RelationAdapter;
import followlist.RelationPresenter;
import followlist.RelationView;

public class AuFollowFragment extends BaseFragment implements RelationView {

    public RelationPresenter presenter;
    public RelationAdapter adapter;
    public RecyclerView recyclerView;
    public View emptyView;
    public WLinearLayoutManager layoutManager;

    /**
     * Created on first use and then cached, so later calls return the same instance.
     */
    @Override
    public RelationPresenter getPresenter() {
        if (presenter == null)
            presenter = new RelationPresenter(this);
        return presenter;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.frg_au_fans);
        super.onCreateContent(savedInstanceState);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        emptyView = findViewById(R.id.tv_empty);
        recyclerView.setItemAnimator(null);
        layoutManager = new WLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is handed the presenter field as it stands at this point, so it shares the
        // instance that getPresenter caches.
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

    /**
     * A refresh restarts at page one, the same as onFirstLoad, while onLoadMore advances by one
     * page.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.loadFirstPage();
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        requestDataFinish(presenter.getPageData().isLastPaged());
    }

    /**
     * The empty view is shown for true and removed from layout for false, and then every row is
     * rebound.
     */
    @Override
    public void updateEmptyState(boolean isEmpty) {
        setVisibility(emptyView, isEmpty ? View.VISIBLE : View.GONE);
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
