package com.scwang.smart.refresh.layout.api;

/**
 * Stand-in for the refresh library's refresh layout that a refresh or load-more listener is
 * handed; SmartRefreshLayout (the stand-in) is one.
 */
public interface RefreshLayout {
}
