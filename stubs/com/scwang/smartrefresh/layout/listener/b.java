// Stand-in for SmartRefreshLayout's refresh and load-more listener (obfuscated name b).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.i;

public interface b {

    /** Load more. */
    void a(@NonNull i refreshLayout);

    /** Refresh. */
    void b(@NonNull i refreshLayout);
}
