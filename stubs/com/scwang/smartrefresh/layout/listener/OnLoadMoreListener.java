/*
 * Stand-in for OnLoadMoreListener of SmartRefreshLayout 1.x, which no registry serves: called when
 * a pull up at the end is released past the trigger distance.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshlayout);
}
