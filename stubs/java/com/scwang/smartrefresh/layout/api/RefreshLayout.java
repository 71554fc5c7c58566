// Stand-in for SmartRefreshLayout 1.0.x RefreshLayout (not served by any registry): the type the listeners and footer receive.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
