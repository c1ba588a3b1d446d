/*
 * Stand-in for SmartRefreshLayout 1.x's constant.RefreshState, which no registry serves (see the
 * README): the states of the served 2.x enum under the same names, so that InternalAbstract can
 * pass a 2.x state on by name.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh, PullUpToLoad,
    PullDownCanceled, PullUpCanceled,
    ReleaseToRefresh, ReleaseToLoad, ReleaseToTwoLevel,
    TwoLevelReleased, RefreshReleased, LoadReleased,
    Refreshing, Loading, TwoLevel,
    RefreshFinish, LoadFinish, TwoLevelFinish
}
