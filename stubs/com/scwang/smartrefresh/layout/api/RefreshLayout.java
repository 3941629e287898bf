// Stand-in for SmartRefreshLayout's RefreshLayout interface: what the listener is handed.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
