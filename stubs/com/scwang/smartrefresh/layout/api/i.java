// Stand-in for SmartRefreshLayout's RefreshLayout interface (obfuscated name i): what the listener is handed.
package com.scwang.smartrefresh.layout.api;

public interface i {
}
