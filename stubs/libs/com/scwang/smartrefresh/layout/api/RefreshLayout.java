/*
 * Stand-in for SmartRefreshLayout 1.x's api.RefreshLayout, which no registry serves (see the
 * README): the 1.x name of the served 2.x interface, whose methods (setEnableRefresh,
 * setEnableLoadMore, autoRefresh, finishRefresh, finishLoadMore ...) have the same names.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
