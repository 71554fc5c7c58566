// Stand-in for XPopup OnClickOutsideListener (not served by any registry).
package com.lxj.xpopup.interfaces;

public interface OnClickOutsideListener {
    void onClickOutside();
}
