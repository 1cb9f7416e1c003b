/*
 * Stand-in for OnRefreshListener of SmartRefreshLayout 1.x, which no registry serves: called when a
 * pull down at the top is released past the trigger distance.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
