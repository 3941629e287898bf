// Stand-in for SmartRefreshLayout's refresh and load-more listener.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {

    /** Load more. */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);

    /** Refresh. */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
