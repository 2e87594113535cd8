/*
 * Drives a fragment's view setup and its request feedback. onCreateView stores the inflater and
 * container, lets the subclass build its content, then wires the refresh layout to onRefresh and
 * onLoadMore. onViewCreated starts the first load once per instance. Every BaseView call is
 * forwarded to the hosting activity only while the fragment is added.
 */
package com.app.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.view.contract.BaseView;
import presenter.BasePresenter;

/**
 * A list fragment with pull-to-refresh and load-more. Subclasses set their content in
 * onCreateContent (and smartRefreshLayout, if they have one), load their first page in onFirstLoad,
 * and answer onRefresh and onLoadMore. Progress, toasts and prompts go to the hosting BaseActivity.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    public SmartRefreshLayout smartRefreshLayout;
    private LayoutInflater inflater;
    private ViewGroup container;
    private View contentView;
    /**
     * Set on the first onViewCreated and never cleared, so a view rebuilt for the same instance
     * does not load again, while a new instance starts at false.
     */
    private boolean loaded;

    public abstract BasePresenter getPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Saved before onCreateContent because setContentView inflates with them. On a fresh
        // instance they are still null until onCreateView runs.
        this.inflater = inflater;
        this.container = container;
        onCreateContent(savedInstanceState);
        // Checked only after onCreateContent, since that is where a subclass assigns the layout. A
        // layout assigned later gets no listeners.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setOnRefreshListener(this::onRefresh);
            smartRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
        }
        // Stays null if the subclass never called setContentView. The fragment then has no view,
        // and onViewCreated, and with it the first load, never runs.
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!loaded) {
            loaded = true;
            onFirstLoad();
        }
    }

    /**
     * Sets the content view; the presenter is created here, before the subclass binds its views.
     */
    public void onCreateContent(Bundle savedInstanceState) {
        // An override should call super first, so the presenter exists before the subclass binds
        // its own views.
        getPresenter();
    }

    public void setContentView(int layoutId) {
        // attachToRoot is false because the returned view is added to the container by the
        // fragment system after onCreateView.
        contentView = inflater.inflate(layoutId, container, false);
    }

    public View findViewById(int id) {
        // Searches only the inflated content, so it throws NullPointerException before
        // setContentView has run.
        return contentView.findViewById(id);
    }

    public void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void onFirstLoad() {
        // By default this only shows the host's progress; subclasses add the request itself.
        startRequestData();
    }

    /** Subclasses load their first page again. */
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    /** Subclasses load their next page. */
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    /** Subclasses finish the refresh; a load-more is finished here. */
    public void onFinishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * A request ended: the refresh and load-more stop, and after the last page there is no more.
     */
    public void requestDataFinish(boolean isLastPage) {
        onFinishRefresh();
        if (smartRefreshLayout != null) {
            // true stops further load-more until it is set back to false. For example, a UserListP
            // page whose isLastPaged is true can be passed straight in.
            smartRefreshLayout.setNoMoreData(isLastPage);
        }
    }

    /** The hosting activity; a fragment no longer attached forwards nothing, as it has none. */
    public BaseView host() {
        // The activity must implement BaseView or the cast throws ClassCastException.
        // requireActivity throws when the fragment has no activity, which the isAdded checks below
        // keep from happening.
        return (BaseView) requireActivity();
    }

    @Override
    public void showProgress() {
        // Each forward is guarded, so a reply arriving after the fragment is removed is dropped
        // instead of throwing.
        if (isAdded()) {
            host().showProgress();
        }
    }

    @Override
    public void showProgress(int cmd, boolean cancel, boolean outside) {
        if (isAdded()) {
            host().showProgress(cmd, cancel, outside);
        }
    }

    @Override
    public void hideProgress() {
        if (isAdded()) {
            host().hideProgress();
        }
    }

    @Override
    public void startRequestData() {
        if (isAdded()) {
            host().startRequestData();
        }
    }

    @Override
    public void requestDataFail(String message) {
        if (isAdded()) {
            host().requestDataFail(message);
        }
    }

    @Override
    public void requestDataFinish() {
        if (isAdded()) {
            host().requestDataFinish();
        }
    }

    @Override
    public void netUnable() {
        if (isAdded()) {
            host().netUnable();
        }
    }

    @Override
    public void netUnablePrompt() {
        if (isAdded()) {
            host().netUnablePrompt();
        }
    }

    @Override
    public void showToast(int resId) {
        if (isAdded()) {
            host().showToast(resId);
        }
    }

    @Override
    public void showToast(String text) {
        if (isAdded()) {
            host().showToast(text);
        }
    }
}
