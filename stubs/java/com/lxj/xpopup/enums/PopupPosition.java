// Stand-in for XPopup PopupPosition (not served by any registry): only the members this app and stand-in use.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Bottom
}
