/* Stand-in for SmartRefreshLayout 1.x RefreshLayout: the refresh layout the listeners are handed. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setNoMoreData(boolean noMoreData);

    /** Starts a refresh as a pull would; false when one is running or no listener is set. */
    boolean autoRefresh();

    /** Starts a load-more as a pull-up would; false when disabled, running, out of data or unheard. */
    boolean autoLoadMore();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();
}
