// Stand-in for SmartRefreshLayout 1.0.x RefreshState (not served by any registry): only the states this stand-in uses.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading
}
