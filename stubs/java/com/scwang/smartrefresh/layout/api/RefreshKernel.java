// Stand-in for SmartRefreshLayout 1.0.x RefreshKernel (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshKernel requestDrawBackgroundForFooter(int backgroundColor);
}
