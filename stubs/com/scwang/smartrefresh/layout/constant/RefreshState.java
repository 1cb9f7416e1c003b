/*
 * Stand-in for RefreshState of SmartRefreshLayout 1.x, which no registry serves: the states that
 * SmartRefreshLayout passes on to its header and footer.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullUpToLoad,
    ReleaseToLoad,
    Loading
}
