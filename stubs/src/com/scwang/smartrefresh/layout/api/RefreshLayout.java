// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): the RefreshLayout handed to the listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();

    void finishLoadMore();

    void finishLoadMore(int delayed);
}
