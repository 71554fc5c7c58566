// Stand-in for SmartRefreshLayout 1.0.x SpinnerStyle (not served by any registry): only the members this app uses.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Scale
}
