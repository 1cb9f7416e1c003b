/*
 * Stand-in for RefreshLayout of SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api), which
 * no registry serves: the layout as its listeners receive it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** 结束刷新：头部收起。 */
    RefreshLayout finishRefresh();

    /** 结束加载更多：尾部收起。 */
    RefreshLayout finishLoadMore();
}
