// Stand-in for XPopup PopupAnimation (not served by any registry): only the members this app uses.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromRightTop
}
