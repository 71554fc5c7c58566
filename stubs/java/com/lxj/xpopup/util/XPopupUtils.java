// Stand-in for XPopup XPopupUtils (not served by any registry): only the members this app calls.
package com.lxj.xpopup.util;

import android.graphics.Rect;

public class XPopupUtils {

    public static boolean isInRect(float x, float y, Rect rect) {
        return x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom;
    }
}
